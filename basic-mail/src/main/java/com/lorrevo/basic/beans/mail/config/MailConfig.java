/*
 * Read-only view of mail account settings, with copy giving receivers and senders their own
 * instance.
 */
package com.lorrevo.basic.beans.mail.config;

import com.lorrevo.basic.beans.mail.common.MailServerType;

public interface MailConfig {

    String serverAddress();

    String localAddress();

    Integer port();

    Boolean ssl();

    String username();

    String password();

    MailServerType serverType();

    MailConfig copy();

}
