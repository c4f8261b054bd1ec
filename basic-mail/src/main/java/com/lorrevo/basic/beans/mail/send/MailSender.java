package com.lorrevo.basic.beans.mail.send;

import com.lorrevo.basic.beans.mail.common.MailContentType;

import java.util.Map;

/**
 * 邮件发送器
 */
public interface MailSender {

    /**
     * 发送无附件邮件
     * @param content 邮件内容
     * @param subject 邮件主题
     * @param remoteAddr 对方邮件地址
     * @param type  邮件内容类型
     * @return  发送是否成功
     */
    boolean send(String content, String subject, String remoteAddr, MailContentType type);

    /**
     * 发送带附件邮件
     * @param content 邮件内容
     * @param subject 邮件主题
     * @param remoteAddr 对方邮件地址
     * @param type  邮件内容类型
     * @param attachments 邮件附件(Key>文件名，Value>文件byte[])
     * @return  发送是否成功
     */
    boolean send(String content, String subject, String remoteAddr, MailContentType type, Map<String, byte[]> attachments);

}
