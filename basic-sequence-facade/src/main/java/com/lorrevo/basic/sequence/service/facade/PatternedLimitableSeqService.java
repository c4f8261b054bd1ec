package com.lorrevo.basic.sequence.service.facade;

import com.lorrevo.basic.sequence.service.PatternDescriptor;

/**
 * Joins the keyless getSequence from SeqService with named, limit-checked series. The patterned
 * forms take {yyyyMMdd}, {ud} or {ds} placeholders, either inline or through a PatternDescriptor.
 */
public interface PatternedLimitableSeqService extends SeqService, LimitableSeqService {

    /**
     * 获取格式化的序列，其中{yyyyMMdd}表示日期, {ud}表示系统日期, {ds}表示数据库时间
     *
     * @param pattern 格式
     * @return 序列
     */
    String getPatternedSequence(String pattern);

    /**
     * 获取格式化的序列
     *
     * @param descriptor 流水号格式化描述对象
     * @return 序列
     */
    String getPatternedSequence(PatternDescriptor descriptor);

    /**
     * 获取格式化的序列,其中{yyyyMMdd}表示日期, {ud}表示系统日期, {ds}表示数据库时间
     *
     * @param key 键
     * @param pattern 格式,其中{yyyyMMdd}表示日期, {ud}表示系统日期,{ds}表示数据库时间
     * @param seqLength 序列长度
     * @return 序列
     */
    String getPatternedSequence(String key, String pattern, Integer seqLength);

    /**
     * 获取格式化的序列
     *
     * @param key 键
     * @param descriptor 流水号格式化描述对象
     * @return 序列
     */
    String getPatternedSequence(String key, PatternDescriptor descriptor);
}
