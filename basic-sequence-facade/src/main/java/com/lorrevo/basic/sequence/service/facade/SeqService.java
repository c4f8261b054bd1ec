package com.lorrevo.basic.sequence.service.facade;

/**
 * Takes no key, so the series it draws from is chosen by the implementation.
 */
public interface SeqService {

    /**
     * 获取序列
     *
     * @return 序列
     */
    String getSequence();

}
