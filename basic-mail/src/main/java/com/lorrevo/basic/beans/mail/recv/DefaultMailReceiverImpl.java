/*
 * Fetches messages over POP3 or IMAP with the Jodd mail library, and can mark them seen or delete
 * them. Both public methods call one private receive. On every call it builds a new server and
 * session from the stored config and closes the session before returning. The config is copied on
 * construction and in setConfig, so the receiver never holds the caller's instance.
 */
package com.lorrevo.basic.beans.mail.recv;

import com.lorrevo.basic.beans.mail.common.MailServerType;
import com.lorrevo.basic.beans.mail.config.MailConfig;

import javax.mail.Flags;

import jodd.mail.EmailFilter;
import jodd.mail.MailServer;
import jodd.mail.ReceiveMailSession;
import jodd.mail.ReceivedEmail;

public class DefaultMailReceiverImpl implements ConfigurableMailReceiver {

    private MailConfig config;

    public DefaultMailReceiverImpl(MailConfig config) {
        this.config = config.copy();
    }

    @Override
    public ReceivedEmail[] receiveUnreadEmail(boolean mark, boolean delete) {
        return receive(true, mark, delete);
    }

    @Override
    public ReceivedEmail[] receiveAllEmail(boolean mark, boolean delete) {
        return receive(false, mark, delete);
    }


    /**
     * Picks one of four fetch paths. With mark=true and delete=false, either protocol uses
     * receiveEmailAndMarkSeen. With mark=true and delete=true on IMAP, that branch is skipped and
     * receiveEmailAndDelete runs. With both false, messages are only read.
     */
    private ReceivedEmail[] receive(boolean unread, boolean mark, boolean delete){
        MailServer<ReceiveMailSession> server = createServer(config);
        ReceiveMailSession session = server.createSession();
        try{
            session.open();
            // Only unread fetches filter on the SEEN flag being false; otherwise null is passed.
            EmailFilter seenFilter = unread ? EmailFilter.filter().flag(Flags.Flag.SEEN, false) : null;
            ReceivedEmail[] emails ;
            if(mark && (!delete || config.serverType()==MailServerType.POP3)) {
                emails = session.receiveEmailAndMarkSeen(seenFilter);
            } else {
                if(delete && config.serverType()==MailServerType.POP3) {
                    // POP3 has no expunge: messages flagged deleted go when the session closes the folder.
                    emails = session.receiveEmail(seenFilter);
                    for(ReceivedEmail email : emails) {
                        email.flags().add(Flags.Flag.DELETED);
                        // The locally added flag is pushed to the server here, one message at a
                        // time.
                        session.updateEmailFlags(email);
                    }
                } else if(delete) {
                    emails = session.receiveEmailAndDelete(seenFilter);
                } else {
                    emails = session.receiveEmail(seenFilter);
                }
            }
            return emails;
        } finally {
            // Runs even when opening or fetching throws, so the connection is released on every
            // path.
            session.close();
        }
    }

    private MailServer<ReceiveMailSession> createServer(MailConfig config){
        MailServer.Builder builder =  MailServer.create()
                .host(config.serverAddress())
                .port(config.port())
                .ssl(config.ssl())
                .auth(config.username(), config.password());
        // SMTP, the only other constant, reaches the default branch and throws
        // IllegalArgumentException.
        switch (config.serverType()){
            case POP3: return builder.buildPop3MailServer();
            case IMAP: return builder.buildImapMailServer();
            default: throw new IllegalArgumentException("不支持使用该类型的Server接收Mail，类型："+config.serverType());
        }
    }

    @Override
    public void setConfig(MailConfig config) {
        this.config = config.copy();
    }
}
