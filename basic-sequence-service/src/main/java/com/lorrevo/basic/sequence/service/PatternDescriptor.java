/*
 * Describes a resolved sequence-number pattern as read-only accessors: the pattern strings, the
 * delimiter, the placeholder for the counter, and its maximum value and zero-padded length. It is
 * serializable so it can be stored or sent.
 */
package com.lorrevo.basic.sequence.service;

import java.io.Serializable;

public interface PatternDescriptor extends Serializable {

    String DEFAULT_SEQ_NAME = "SEQ";
    String DEFAULT_SPLIT    = "$";
    String NO_PATTERN	  = null;

    /**
     * 获取解析后的模式串
     * 
     */
    String getResolvedPatternString();

    /**
     * 获取原始模式串
     * 
     */
    String getOriginPatternString();

    /**
     * 分隔符
     * 
     */
    String getSplit();

    /**
     * 流水号最大值
     * 
     */
    Long getSeqMaxValue();

    /**
     * 获取自增流水号的占位符
     * 
     */
    String getSeqName();

    /**
     * 获取流水号长度
     * 
     */
    Integer getSeqLength();
    
}
