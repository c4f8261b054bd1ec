package com.lorrevo.basic.sequence.service.facade;

import java.util.List;

/**
 * 流水号算法接口
 */
public interface SequenceService {

    /**
     * 获取流水号
     *
     * @param seqId 序列ID
     * @param orgCode 机构代码
     * @param prdCode 产品代码
     * @return 流水号
     */
    String getSequence(String seqId, String orgCode, String prdCode) throws Exception;

    /**
     * 获取流水号
     *
     * @param seqId 序列ID
     * @param orgCode 机构代码
     * @param prdCode 产品代码
     * @param legalCode 法人代码
     * @param areaCode 区域代码
     * @return 流水号
     */
    String getSequence(String seqId, String orgCode, String prdCode, String legalCode, String areaCode) throws Exception;

    /**
     * 获取流水号
     *
     * @param seqId 序列ID
     * @param orgCode 机构代码
     * @param prdCode 产品代码
     * @param seqNum 流水号数量
     * @return 多个流水号组成的列表
     */
    List<String> getSequences(String seqId, String orgCode, String prdCode, Integer seqNum) throws Exception;

    /**
     * 获取流水号
     *
     * @param seqId 序列ID
     * @param orgCode 机构代码
     * @param prdCode 产品代码
     * @param legalCode 法人代码
     * @param areaCode 区域代码
     * @param seqNum 流水号数量
     * @return 多个流水号组成的列表
     */
    List<String> getSequences(String seqId, String orgCode, String prdCode, String legalCode, String areaCode, Integer seqNum) throws Exception;

    /**
     * 重置流水号生成器
     * @param openday 营业日期
     * @return 影响条数
     */
    int resetSequence(String openday);

    /**
     * 获取系统时间
     *
     * @return 系统时间
     */
    String getOpenday();
}
