package com.lorrevo.basic.sequence.service.facade;

/**
 * Contract for drawing the next serial number of the series named by seqName.
 */
public interface ClassableSeqService {

    /**
     * 根据流水编号生成新的流水号
     *
     * @param seqName 流水编号
     * @return 生成的流水号
     */
    String getSequence(String seqName);
}
