package com.lorrevo.basic.sequence.service.impl.support.db;

import java.util.Map;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 序列数据访问: definitions and counters in S_AUTO_SEQ. Each number is taken by one UPDATE whose
 * new value is read back from the same statement, so concurrent callers never share a number.
 */
public class SequenceDao {

    private static final String NEXT_VALUE_SQL = "SELECT CUR_VALUE FROM FINAL TABLE "
            + "(UPDATE S_AUTO_SEQ SET CUR_VALUE = CUR_VALUE + ? WHERE SEQ_ID = ?)";

    private final JdbcTemplate jdbcTemplate;

    public SequenceDao(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * 获取下一个序列号
     */
    public String getSequenceSerno(String seqId) {
        return String.valueOf(nextValue(seqId, 1));
    }

    /**
     * 批量获取序列号, returns the first of seqNum consecutive numbers
     */
    public String getBatchSequenceSerno(Map<String, Object> paramMap) {
        int seqNum = (Integer) paramMap.get("seqNum");
        return String.valueOf(nextValue((String) paramMap.get("seqId"), seqNum) - seqNum + 1);
    }

    private long nextValue(String seqId, int count) {
        return jdbcTemplate.queryForObject(NEXT_VALUE_SQL, Long.class, count, seqId);
    }

    public SAutoSeq querySAutoSeqBySeqId(String seqId) {
        return jdbcTemplate.queryForObject("SELECT SEQ_STYLE, SEQ_LENGTH FROM S_AUTO_SEQ WHERE SEQ_ID = ?",
                new BeanPropertyRowMapper<>(SAutoSeq.class), seqId);
    }

    /**
     * 重置该频率的序列; a sequence already reset on openday is left alone. LAST_RESET_DATE tells
     * which were reset, so lastOpenday is not needed here.
     */
    public int resetSeq(String frequency, String openday, String lastOpenday) {
        return jdbcTemplate.update("UPDATE S_AUTO_SEQ SET CUR_VALUE = 0 WHERE RESET_FREQUENCY = ? "
                + "AND (LAST_RESET_DATE IS NULL OR LAST_RESET_DATE < ?)", frequency, openday);
    }

    /**
     * 记录最近重置日期
     */
    public int setLastResetDate(String openday) {
        return jdbcTemplate.update("UPDATE S_AUTO_SEQ SET LAST_RESET_DATE = ?", openday);
    }
}
