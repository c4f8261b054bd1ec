/*
 * Holds a sequence-number pattern's original and resolved strings, the placeholder delimiter, and
 * the sequence's maximum value and digit length. The constructors fill different subsets. The
 * single-string form stores only the original pattern. The resolved forms either derive the length
 * from the maximum value or derive the maximum value from the length through
 * PatternDescriptorHelper. The fields stay mutable through setters, so nothing keeps the maximum
 * value and the length consistent after construction.
 */
package com.lorrevo.basic.sequence.service;

import com.lorrevo.basic.sequence.service.util.PatternDescriptorHelper;

/**
 * <p>
 * 默认的流水号描述器的实现类，提供可以分析流水号的月份、日期、小时、分、秒以及序列数
 */
public class DefaultPatternDescriptor implements PatternDescriptor {

	private static final long serialVersionUID = -1944464837802275293L;

	/** 当前生效的模式串 */
    private String resolvedPatternString;
    /** 原模式串 */
    private String originPatternString;
    /** 模式串分隔符 */
    private String split = SPLIT;
    /** 序列最大值 */
    private Long seqMaxValue;
    /** 序列长度 */
    private Integer seqLength;

    /**
     * Each placeholder token below is a word wrapped in this delimiter, so a resolved pattern
     * carries tokens such as "$SEQ$" verbatim.
     */
    public static final String SPLIT  = "$";
    public static final String YEAR_4  = "$YEAR$";
    public static final String YEAR_2  = "$YE$";
    public static final String MONTH  = "$MONTH$";
    public static final String DAY    = "$DAY$";
    public static final String HOUR   = "$HOUR$";
    public static final String MIN    = "$MIN$";
    public static final String SECOND = "$SECOND$";
    public static final String SEQ    = "$SEQ$";
    
    public DefaultPatternDescriptor(String unResolvedPatternString) {
        this.originPatternString = unResolvedPatternString;
    }
    public DefaultPatternDescriptor(String resolvedPatternString, Long seqMaxValue) {
        this.resolvedPatternString = resolvedPatternString;
        this.seqMaxValue = seqMaxValue;
        // The length is the decimal digit count of the maximum value: 999 gives 3 and 1000 gives
        // 4, and a negative value also counts its minus sign.
        this.seqLength = String.valueOf(seqMaxValue).length();
    }

    public DefaultPatternDescriptor(String resolvedPatternString, Integer seqLength) {
        this.resolvedPatternString = resolvedPatternString;
        this.seqLength = seqLength;
        // This is the inverse of the previous constructor: a length of 3 yields a maximum of 999,
        // and a null length leaves the maximum null.
        this.seqMaxValue = PatternDescriptorHelper.getMaxValueFromSeqLength(seqLength);
    }

    /**
     * All four values are stored as given, with no check that the maximum value and the length
     * agree.
     */
    public DefaultPatternDescriptor(String resolvedPatternString, String split, Long seqMaxValue, Integer seqLength) {
        this.resolvedPatternString = resolvedPatternString;
        this.split = split;
        this.seqMaxValue = seqMaxValue;
        this.seqLength = seqLength;
    }

    /**
     * The descriptor returned here has no resolved pattern and a null maximum value, because
     * unlike the (String, Integer) constructor it does not derive the maximum from the length. The
     * split keeps its "$" default.
     */
    public static PatternDescriptor of(String unResolvedPatternString, Integer seqLength) {
        DefaultPatternDescriptor descriptor = new DefaultPatternDescriptor(unResolvedPatternString);
        descriptor.setSeqLength(seqLength);
        return descriptor;
    }

    @Override
    public String getResolvedPatternString() {
        return resolvedPatternString;
    }

    @Override
    public String getOriginPatternString() {
        return originPatternString;
    }

    @Override
    public String getSplit() {
        return split;
    }

    @Override
    public String getSeqName() {
        // This returns the full delimited token "$SEQ$", not PatternDescriptor.DEFAULT_SEQ_NAME,
        // so the helper's replacement only matches patterns that contain the delimited form.
        return SEQ;
    }

    @Override
    public Long getSeqMaxValue() {
        return seqMaxValue;
    }

    @Override
    public Integer getSeqLength() {
        return seqLength;
    }

    public void setResolvedPatternString(String resolvedPatternString) {
        this.resolvedPatternString = resolvedPatternString;
    }

    public void setSplit(String split) {
        this.split = split;
    }

    public void setOriginPatternString(String originPatternString) {
        this.originPatternString = originPatternString;
    }

    public void setSeqLength(Integer seqLength) {
        this.seqLength = seqLength;
    }

    public void setSeqMaxValue(Long seqMaxValue) {
        this.seqMaxValue = seqMaxValue;
    }
}
