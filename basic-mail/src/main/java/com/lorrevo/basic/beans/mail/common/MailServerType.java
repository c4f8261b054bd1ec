/*
 * Mail protocols a configuration can name; receiving accepts only POP3 and IMAP.
 */
package com.lorrevo.basic.beans.mail.common;

/**
 * 服务器类型
 */
public enum MailServerType {
    SMTP, POP3, IMAP
}
