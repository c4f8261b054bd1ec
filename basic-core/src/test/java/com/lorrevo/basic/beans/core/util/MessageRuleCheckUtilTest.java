/*
 * Exercises the MessageRuleCheckUtil validators, which return quietly on valid input and throw
 * BizException otherwise. The rejected helper runs one check and returns the exception's message,
 * failing the test if nothing was thrown. Where the message is asserted, it shows which rule fired
 * for an 18-digit ID number: length, digits, check digit, birth-date range or month.
 */
package com.lorrevo.basic.beans.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lorrevo.basic.beans.core.exception.BizException;

import org.junit.Test;

public class MessageRuleCheckUtilTest {

    /**
     * A Runnable cannot throw the checked BizException, so the lambdas need this interface.
     */
    private interface Check {
        void run() throws BizException;
    }

    private static String rejected(Check check) {
        try {
            check.run();
        } catch (BizException e) {
            return e.getMessage();
        }
        fail("expected a BizException");
        // fail always throws, so this return only completes the method.
        return null;
    }

    @Test
    public void numbersAndNameSpelling() throws BizException {
        MessageRuleCheckUtil.checkDouble("-12.50", "amount");
        MessageRuleCheckUtil.checkInteger("42", "count");
        MessageRuleCheckUtil.checkNameSpell("Li Lei");
        assertEquals("参数[amount], 值[1.2.3]合规性校验不通过!", rejected(() -> MessageRuleCheckUtil.checkDouble("1.2.3", "amount")));
        rejected(() -> MessageRuleCheckUtil.checkInteger("4.2", "count"));
        rejected(() -> MessageRuleCheckUtil.checkNameSpell("Li1"));
    }

    @Test
    public void idNumbersOf18Digits() throws BizException {
        MessageRuleCheckUtil.validateIdNo18("11010519491231002X");
        assertEquals("只支持18位身份证校验", rejected(() -> MessageRuleCheckUtil.validateIdNo18("110105491231002")));
        assertEquals("18位证件号码除最后一位外均为数字", rejected(() -> MessageRuleCheckUtil.validateIdNo18("1101051949123100AX")));
        // This is the valid number from above with check digit 1 instead of X, so only the
        // checksum rule can reject it.
        assertEquals("身份证无效, 不是合法身份证号码", rejected(() -> MessageRuleCheckUtil.validateIdNo18("110105194912310021")));
        assertEquals("出生日期不在有效范围内", rejected(() -> MessageRuleCheckUtil.validateIdNo18("110105299912310021")));
        assertEquals("身份证月份无效", rejected(() -> MessageRuleCheckUtil.validateIdNo18("110105194913310021")));
    }

    @Test
    public void datesMustFitThePattern() throws BizException {
        // 2024 is a leap year, so 29 February passes, but the same day in 2023 does not exist. A
        // one-digit month or day, or missing dashes, also fail the yyyy-MM-dd pattern.
        MessageRuleCheckUtil.checkDate("openday", "2024-02-29", "yyyy-MM-dd");
        rejected(() -> MessageRuleCheckUtil.checkDate("openday", "2023-02-29", "yyyy-MM-dd"));
        rejected(() -> MessageRuleCheckUtil.checkDate("openday", "2023-2-1", "yyyy-MM-dd"));
        rejected(() -> MessageRuleCheckUtil.checkDate("openday", "20230201", "yyyy-MM-dd"));
    }
}
