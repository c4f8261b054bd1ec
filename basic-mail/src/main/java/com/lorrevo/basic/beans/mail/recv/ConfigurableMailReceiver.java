/*
 * Mail receiver whose connection settings can be replaced after construction through setConfig.
 */
package com.lorrevo.basic.beans.mail.recv;

import com.lorrevo.basic.beans.mail.config.MailConfig;

public interface ConfigurableMailReceiver extends MailReceiver {

    /**
     * 设置配置信息
     * @param config
     */
    void setConfig(MailConfig config);

}
