/*
 * Body formats a sender can give a message: plain text or HTML.
 */
package com.lorrevo.basic.beans.mail.common;

/**
 * 邮件消息类型
 */
public enum MailContentType {
    TEXT, HTML
}
