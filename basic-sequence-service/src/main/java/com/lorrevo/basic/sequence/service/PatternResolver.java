package com.lorrevo.basic.sequence.service;

/**
 * 流水号解析器，将字符串流水号转化为{@link PatternDescriptor}
 */
public interface PatternResolver {

    /**
     * 将模式串转化为{@link PatternDescriptor}
     * 
     * @see PatternDescriptor
     */
    PatternDescriptor resolve(String pattern);

    /**
     * 将模式串按指定的序列长度转化为{@link PatternDescriptor}
     */
    PatternDescriptor resolve(String pattern, Integer seqLength);
    
    /**
     * 解析{@link PatternDescriptor}中的模式串
     */
    PatternDescriptor resolve(PatternDescriptor pattern);
    
}
