package com.lorrevo.basic.sequence.service.facade;

/**
 * Adds limit-checked drawing; the Integer and Long overloads accept the same limit in two widths.
 */
public interface LimitableSeqService extends ClassableSeqService {

    /**
     * 获取流水,并且检查是否超过限额
     *
     * @param seqName 流水名
     * @param limit 限额
     * @return 流水
     */
    String getLimitSequence(String seqName, Integer limit);

    /**
     * 获取流水,并且检查是否超过限额
     *
     * @param seqName 流水名
     * @param limit 限额
     * @return 流水
     */
    String getLimitSequence(String seqName, Long limit);
}
