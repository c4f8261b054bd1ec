package com.lorrevo.basic.sequence.service.facade;

import java.util.List;

/**
 * 流水号算法接口
 */
public interface SequenceService {

    /**
     * 获取流水号
     *
     * @param key 流水键
     * @param prefix 前缀
     * @param suffix 后缀
     * @return 流水号
     */
    String getSequence(String key, String prefix, String suffix) throws Exception;

    /**
     * 获取流水号
     *
     * @param key 流水键
     * @param values 待格式化字符串，如yyyyMMdd、ddByEn、ddByZh、ud(yyyyMMdd)、hh、mi、ss、ms、ud(mm-dd) yyyy-MM-dd HH:mi:ss
     * @param prefix 前缀
     * @param suffix 后缀
     * @param limit 限额
     * @return 流水号
     */
    String getSequence(String key, String values, String prefix, String suffix, String limit) throws Exception;

    /**
     * 获取流水号
     *
     * @param key 流水键
     * @param prefix 前缀
     * @param suffix 后缀
     * @param batch 流水号数量
     * @return 多个流水号组成的列表
     */
    List<String> getSequences(String key, String prefix, String suffix, Integer batch) throws Exception;

    /**
     * 获取流水号
     *
     * @param key 流水键
     * @param values 待格式化字符串，如yyyyMMdd、ddByEn、ddByZh、ud(yyyyMMdd)、hh、mi、ss、ms、ud(mm-dd) yyyy-MM-dd HH:mi:ss
     * @param prefix 前缀
     * @param suffix 后缀
     * @param limit 限额
     * @param batch 流水号数量
     * @return 多个流水号组成的列表
     */
    List<String> getSequences(String key, String values, String prefix, String suffix, String limit, Integer batch) throws Exception;

    /**
     * 重置流水号生成器
     * @param key 流水键
     * @return 影响条数
     */
    int resetSequence(String key);

    /**
     * 获取系统时间
     *
     * @return 系统时间
     */
    String getOpenday();
}
