/*
 * Holds the style pattern and number length of one sequence definition; SequenceDao fills it from
 * the SEQ_STYLE and SEQ_LENGTH columns by matching them to these two properties.
 */
package com.lorrevo.basic.sequence.service.impl.support.db;

import java.io.Serializable;

/**
 * 序列定义, a row of S_AUTO_SEQ
 */
public class SAutoSeq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String seqStyle;

    private Integer seqLength;

    public String getSeqStyle() {
        return seqStyle;
    }

    public void setSeqStyle(String seqStyle) {
        this.seqStyle = seqStyle;
    }

    public Integer getSeqLength() {
        return seqLength;
    }

    public void setSeqLength(Integer seqLength) {
        this.seqLength = seqLength;
    }
}
