package com.lorrevo.basic.beans.mail.recv;

import jodd.mail.ReceivedEmail;

/**
 * 邮件接收器
 */
public interface MailReceiver {

    /**
     * 收取未读邮件
     * @param mark 是否标记已读
     * @param delete 是否删除邮件
     * @return 收取到的邮件
     */
    ReceivedEmail[] receiveUnreadEmail(boolean mark, boolean delete);

    /**
     * 收取所有邮件
     * @param mark 是否标记已读
     * @param delete 是否删除邮件
     * @return 收取到的邮件
     */
    ReceivedEmail[] receiveAllEmail(boolean mark, boolean delete);
}
