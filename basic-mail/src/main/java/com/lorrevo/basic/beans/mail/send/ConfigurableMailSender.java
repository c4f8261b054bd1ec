package com.lorrevo.basic.beans.mail.send;

import com.lorrevo.basic.beans.mail.config.MailConfig;

/**
 * 通过配置类配置发送信息
 */
public interface ConfigurableMailSender extends MailSender {

    /**
     * 设置配置类
     * @param config
     */
    void setConfig(MailConfig config);

}
