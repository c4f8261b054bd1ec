/*
 * Runs the mail module's sender and receiver against in-process GreenMail SMTP, POP3 and IMAP
 * servers. The servers start fresh for each test on fixed loopback ports, with one mailbox user.
 * Mail goes out through DefaultEmailSenderImpl and is read back with DefaultMailReceiverImpl. The
 * receiver's config type picks POP3 or IMAP, and its first boolean flag marks messages read while
 * the second deletes them. The tests pin down how those flags interact on each protocol, that an
 * SMTP config is refused for receiving, that a send to a closed port returns false, and that
 * setConfig switches servers.
 */
package com.lorrevo.basic.beans.mail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.lorrevo.basic.beans.mail.common.MailContentType;
import com.lorrevo.basic.beans.mail.config.DefaultMailConfigImpl;
import com.lorrevo.basic.beans.mail.config.MailConfig;
import com.lorrevo.basic.beans.mail.recv.DefaultMailReceiverImpl;
import com.lorrevo.basic.beans.mail.send.DefaultEmailSenderImpl;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import jodd.mail.ReceivedEmail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Against GreenMail's SMTP, POP3 and IMAP servers on loopback ports.
 */
public class MailTest {

    private static final String HOST = "127.0.0.1";
    private static final String TO = "to@localhost";

    /**
     * Rebuilt in start before every test, so each test begins with an empty mailbox.
     */
    private GreenMail greenMail;

    @Before
    public void start() {
        // A client reaches a protocol only when config is given that protocol's port. A port with
        // no server behind it, such as 3026, makes the connection fail.
        greenMail = new GreenMail(new ServerSetup[]{new ServerSetup(3025, HOST, "smtp"),
                new ServerSetup(3110, HOST, "pop3"), new ServerSetup(3143, HOST, "imap")});
        greenMail.start();
        greenMail.setUser(TO, "to", "secret");
    }

    @After
    public void stop() {
        greenMail.stop();
    }

    /**
     * The login "to" and password "secret" match the user registered with setUser in start.
     */
    private static MailConfig config(int port, String type) {
        return new DefaultMailConfigImpl(HOST, "from@localhost", "to", "secret", port, false, type);
    }

    private static String body(ReceivedEmail email) {
        // Only the first message part is read, and it is trimmed so line breaks added in transport
        // do not affect the comparison.
        return email.messages().get(0).getContent().trim();
    }

    @Test
    public void sendsTextAndHtmlWithAttachmentsReadOverPop3() {
        DefaultEmailSenderImpl sender = new DefaultEmailSenderImpl(config(3025, "SMTP"));
        assertTrue(sender.send("plain body", "text", TO, MailContentType.TEXT));
        assertTrue(sender.send("<b>bold</b>", "html", TO, MailContentType.HTML,
                Collections.singletonMap("a.txt", "attached".getBytes(StandardCharsets.UTF_8))));

        // Neither flag is set, so this read leaves both messages in place, and they come back in
        // send order.
        ReceivedEmail[] emails = new DefaultMailReceiverImpl(config(3110, "POP3")).receiveAllEmail(false, false);
        assertEquals(2, emails.length);
        assertEquals("text", emails[0].subject());
        assertEquals("plain body", body(emails[0]));
        assertEquals("html", emails[1].subject());
        assertTrue(emails[1].messages().get(0).getMimeType().contains("html"));
        assertEquals("<b>bold</b>", body(emails[1]));
        assertEquals("a.txt", emails[1].attachments().get(0).getName());
        assertArrayEquals("attached".getBytes(StandardCharsets.UTF_8), emails[1].attachments().get(0).toByteArray());

        // On POP3 marking wins over deleting.
        new DefaultMailReceiverImpl(config(3110, "POP3")).receiveUnreadEmail(true, true);
        assertEquals(2, new DefaultMailReceiverImpl(config(3110, "POP3")).receiveAllEmail(false, false).length);
    }

    @Test
    public void pop3DeleteReturnsTheMailsAndRemovesThem() {
        DefaultEmailSenderImpl sender = new DefaultEmailSenderImpl(config(3025, "SMTP"));
        sender.send("one", "first", TO, MailContentType.TEXT);
        sender.send("<b>two</b>", "second", TO, MailContentType.HTML,
                Collections.singletonMap("a.txt", "attached".getBytes(StandardCharsets.UTF_8)));
        DefaultMailReceiverImpl receiver = new DefaultMailReceiverImpl(config(3110, "POP3"));

        // With the delete flag set the messages are still returned, body and attachment intact,
        // and only then removed.
        ReceivedEmail[] emails = receiver.receiveAllEmail(false, true);
        assertEquals(2, emails.length);
        assertEquals("one", body(emails[0]));
        assertEquals("<b>two</b>", body(emails[1]));
        assertArrayEquals("attached".getBytes(StandardCharsets.UTF_8), emails[1].attachments().get(0).toByteArray());
        assertEquals(0, receiver.receiveAllEmail(false, false).length);

        sender.send("three", "third", TO, MailContentType.TEXT);
        // An unread read with delete also removes what it returns, leaving the box empty again.
        assertEquals("third", receiver.receiveUnreadEmail(false, true)[0].subject());
        assertEquals(0, receiver.receiveAllEmail(false, false).length);
    }

    @Test
    public void imapMarksReadAndDeletes() {
        DefaultEmailSenderImpl sender = new DefaultEmailSenderImpl(config(3025, "SMTP"));
        sender.send("one", "first", TO, MailContentType.TEXT);
        sender.send("two", "second", TO, MailContentType.TEXT);
        DefaultMailReceiverImpl receiver = new DefaultMailReceiverImpl(config(3143, "IMAP"));

        assertEquals(2, receiver.receiveUnreadEmail(false, false).length);
        // Marking returns the two unread messages and flags them. The next unread read therefore
        // finds none, while reading all still sees both.
        assertEquals(2, receiver.receiveUnreadEmail(true, false).length);
        assertEquals(0, receiver.receiveUnreadEmail(false, false).length);
        assertEquals(2, receiver.receiveAllEmail(false, false).length);

        sender.send("three", "third", TO, MailContentType.TEXT);
        // On IMAP deleting wins over marking.
        assertEquals(1, receiver.receiveUnreadEmail(true, true).length);
        // Only the third message was unread, and it has been removed, so the two earlier messages
        // remain.
        assertEquals(2, receiver.receiveAllEmail(false, false).length);
        assertEquals(2, receiver.receiveAllEmail(false, true).length);
        assertEquals(0, receiver.receiveAllEmail(false, false).length);
    }

    @Test(expected = IllegalArgumentException.class)
    public void smtpIsRefusedForReceiving() {
        new DefaultMailReceiverImpl(config(3025, "SMTP")).receiveAllEmail(false, false);
    }

    @Test
    public void setConfigSwitchesServersAndAFailedSendIsFalse() {
        DefaultEmailSenderImpl sender = new DefaultEmailSenderImpl(config(3026, "SMTP"));
        // Nothing listens on 3026, so send reports the failure by returning false instead of
        // throwing.
        assertFalse(sender.send("lost", "nowhere", TO, MailContentType.TEXT));
        sender.setConfig(config(3025, "SMTP"));
        assertTrue(sender.send("found", "here", TO, MailContentType.TEXT));

        // Constructing a receiver with an SMTP config does not throw. The protocol is checked only
        // when receiving, by which point setConfig has switched it to IMAP.
        DefaultMailReceiverImpl receiver = new DefaultMailReceiverImpl(config(3025, "SMTP"));
        receiver.setConfig(config(3143, "IMAP"));
        assertEquals("here", receiver.receiveAllEmail(false, false)[0].subject());
    }
}
