/*
 * Builds one message from the caller's content, subject, recipient and optional attachments, then
 * sends it over SMTP with the Jodd mail library. The public send methods assemble the Email.
 * doSend then opens a new session, on a server built from the stored config, for each message.
 * Failures while sending are logged and reported as false rather than thrown. The config is copied
 * on construction and in setConfig, and its server type is not consulted.
 */
package com.lorrevo.basic.beans.mail.send;

import com.lorrevo.basic.beans.mail.common.MailContentType;
import com.lorrevo.basic.beans.mail.config.MailConfig;

import java.util.Iterator;
import java.util.Map;

import jodd.mail.Email;
import jodd.mail.EmailAttachment;
import jodd.mail.MailServer;
import jodd.mail.SendMailSession;
import jodd.mail.SmtpServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultEmailSenderImpl implements ConfigurableMailSender {

    Logger logger = LoggerFactory.getLogger(DefaultEmailSenderImpl.class);

    private MailConfig config;

    public DefaultEmailSenderImpl(MailConfig config) {
        this.config = config.copy();
    }

    @Override
    public boolean send(String content, String subject, String remoteAddr, MailContentType type) {
        // Null attachments make the full overload skip the attachment loop.
        return send(content, subject, remoteAddr, type, null);
    }

    @Override
    public boolean send(String content, String subject, String remoteAddr, MailContentType type, Map<String, byte[]> attachments) {
        // 配置发送邮件的信息
        Email email = Email.create().from(config.localAddress())
                .to(remoteAddr)
                .subject(subject);
        // Each map entry becomes one attachment, with its key as the file name and its value as
        // the bytes; an empty map adds none.
        if(attachments!=null) {
            for (Iterator<Map.Entry<String, byte[]>> it = attachments.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, byte[]> entry = it.next();
                email.attachment(EmailAttachment.with()
                        .name(entry.getKey())
                        .content(entry.getValue()));
            }
        }
        // A null type throws NullPointerException here, before anything is sent, because switching
        // on a null enum does.
        switch (type){
            case TEXT:
                email = email.textMessage(content);
                break;
            case HTML:
                email = email.htmlMessage(content);
                break;
            default:
                logger.error("非法的MailContentType");
                return false;
        }
        return doSend(email);
    }

    private boolean doSend(Email email) {
        // 配置config中的发件地址的邮件服务器
        SmtpServer smtpServer = createServer(this.config);
        SendMailSession session = smtpServer.createSession();
        try {
            // Open the session.
            session.open();
            // Send the message.
            session.sendMail(email);
            return true;
        } catch (Exception e){
            e.printStackTrace();
            logger.error(e.getMessage());
        } finally {
            // Close the session.
            session.close();
        }
        return false;
    }

    private SmtpServer createServer(MailConfig config){
        MailServer.Builder builder = MailServer.create()
                .host(config.serverAddress())
                .port(config.port());
        // Authentication and SSL are applied together, and only when both username and password
        // are set. With a null password, for example, the connection is plain and unauthenticated
        // even if ssl is true.
        if(config.username()!=null && config.password()!=null){
            builder = builder
                    .auth(config.username(), config.password())
                    .ssl(config.ssl());
        }
        return builder
                .buildSmtpMailServer();
    }

    @Override
    public void setConfig(MailConfig config) {
        this.config = config.copy();
    }

}
