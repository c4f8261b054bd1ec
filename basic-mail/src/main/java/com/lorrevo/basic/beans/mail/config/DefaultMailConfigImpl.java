/*
 * Holds one mail account's connection settings in final fields that are set once by the
 * constructor and only read afterwards. The server type arrives as text and is turned into a
 * MailServerType at construction, so a bad name fails here rather than when connecting. copy
 * builds a new instance from the same values and passes the type back through its name.
 */
package com.lorrevo.basic.beans.mail.config;

import com.lorrevo.basic.beans.mail.common.MailServerType;

public class DefaultMailConfigImpl implements MailConfig {
    private final String serverAddress;
    private final String localAddress;
    private final String username;
    private final String password;
    private final Integer port;
    private final Boolean ssl;
    private final MailServerType serverType;

    /**
     * @param serverAddress 邮件服务器地址
     * @param localAddress 本地邮件地址
     */
    public DefaultMailConfigImpl(
            String serverAddress, String localAddress,
            String username, String password,
            Integer port, Boolean ssl, String serverType) {
        this.serverAddress = serverAddress;
        this.localAddress = localAddress;
        this.username = username;
        this.password = password;
        this.port = port;
        this.ssl = ssl;
        // Enum.valueOf needs the exact constant name, so "POP3" works, "pop3" throws
        // IllegalArgumentException and null throws NullPointerException.
        this.serverType = MailServerType.valueOf(serverType);
    }

    @Override
    public String serverAddress() {
        return this.serverAddress;
    }

    @Override
    public String localAddress() {
        return this.localAddress;
    }

    @Override
    public String username() {
        return this.username;
    }

    @Override
    public String password() {
        return this.password;
    }

    @Override
    public Integer port() {
        return this.port;
    }

    @Override
    public Boolean ssl() {
        return this.ssl;
    }

    @Override
    public MailServerType serverType() {
        return this.serverType;
    }

    @Override
    public MailConfig copy() {
        return new DefaultMailConfigImpl(
                serverAddress, localAddress, username, password, port, ssl, serverType.name()
        );
    }
}
