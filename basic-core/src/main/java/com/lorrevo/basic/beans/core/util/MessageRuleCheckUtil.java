/*
 * Holds validation helpers for request parameters. Each one returns normally when the value passes
 * and throws BizException with a descriptive message when it fails. Number and date checks
 * delegate to NumberUtility and DateUtility, while the name check and the 18-character ID number
 * check are done here with a regex and a weighted checksum.
 */
package com.lorrevo.basic.beans.core.util;

import com.lorrevo.basic.beans.core.exception.BizException;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageRuleCheckUtil {
  private static Logger logger = LoggerFactory.getLogger(MessageRuleCheckUtil.class);

  public static void checkDouble(String param, String name) throws BizException {
    if (!NumberUtility.isDouble(param)) {
      logger.error("参数[" + name + "], 值[" + param + "]合规性校验不通过!");
      throw new BizException("参数[" + name + "], 值[" + param + "]合规性校验不通过!");
    }
  }

  public static void checkInteger(String param, String name) throws BizException {
    if (!NumberUtility.isInteger(param)) {
      logger.error("参数[" + name + "], 值[" + param + "]合规性校验不通过!");
      throw new BizException("参数[" + name + "], 值[" + param + "]合规性校验不通过!");
    }
  }

  public static void checkNameSpell(String param) throws BizException {
    // matches() must cover the whole string, so only ASCII letters and spaces are accepted.
    Pattern pattern = Pattern.compile("([ ]||[a-zA-Z])+");
    Matcher matcher = pattern.matcher(param);
    if (!matcher.matches()) {
      logger.error("拼音[" + param + "]合规性校验不通过!");
      throw new BizException("拼音[" + param + "]合规性校验不通过!");
    }
  }

  /**
   * Checks run in this order: length, digits in the first 17 characters, birth date range, month
   * and day bounds, and then the check character. Input is lowercased so a trailing "X" compares
   * equal to "x".
   */
  public static void validateIdNo18(String idNo) throws BizException {
    if (idNo.length() != 18) {
      throw new BizException("只支持18位身份证校验");
    }
    final String[] valCodeArr = {"1", "0", "x", "9", "8", "7", "6", "5", "4", "3", "2"};
    final String[] wi = {"7", "9", "10", "5", "8", "4", "2", "1", "6", "3", "7", "9", "10", "5", "8", "4", "2"};
    String ai = "";
    String idCard = idNo.toLowerCase();
    if (idCard.length() == 18) {
      ai = idCard.substring(0, 17);
    } else if (idCard.length() == 15) {
      ai = idCard.substring(0, 6) + "19" + idCard.substring(6, 15);
    }
    if (!NumberUtility.isNumeric(ai)) {
      throw new BizException("18位证件号码除最后一位外均为数字");
    }

    // Characters 6 to 13 hold the birth date as yyyyMMdd. For example, "19900515" gives year 1990,
    // month 05 and day 15.
    String year = ai.substring(6, 10);
    String month = ai.substring(10, 12);
    String day = ai.substring(12, 14);
    GregorianCalendar gc = new GregorianCalendar();

    try {
      // Rejects a birth year more than 150 years before the current year, or a birth date later
      // than now.
      if ((gc.get(Calendar.YEAR) - Integer.parseInt(year)) > 150
          || (gc.getTime().getTime() - DateUtility.parseDate(year + "-" + month + "-" + day, "yyyy-MM-dd").getTime()) < 0) {
        throw new BizException("出生日期不在有效范围内");
      }
    } catch (BizException e) {
      throw e;
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new BizException(e.getMessage());
    }

    if ((Integer.parseInt(month) > 12) || (Integer.parseInt(month) == 0)) {
      throw new BizException("身份证月份无效");
    }
    if ((Integer.parseInt(day) > 31) || (Integer.parseInt(day) == 0)) {
      throw new BizException("身份证日期无效");
    }

    int totalmulAiWi = 0;
    for (int i = 0; i < 17; i++) {
      totalmulAiWi = totalmulAiWi + Integer.parseInt(String.valueOf(ai.charAt(i))) * Integer.parseInt(wi[i]);
    }

    // Each of the first 17 digits is multiplied by the weight at its position and the products are
    // summed. If the sum is 145, then 145 % 11 = 2, valCodeArr[2] is "x", and the ID must end in
    // "x".
    int modValue = totalmulAiWi % 11;
    String strVerifyCode = valCodeArr[modValue];
    ai += strVerifyCode;
    if (ai.equals(idCard)) {
      return;
    }
    throw new BizException("身份证无效, 不是合法身份证号码");
  }

  /**
   * Any exception from DateUtility.checkDate is logged and rethrown as BizException, so callers
   * only need to handle that type.
   */
  public static void checkDate(String sName, String date, String pattern) throws BizException {
    try {
      DateUtility.checkDate(date, pattern);
    } catch (Exception e) {
      logger.error("参数[" + sName + "]对应的值[" + date + "], 不符合定义格式[" + pattern + "]!");
      throw new BizException("参数[" + sName + "]对应的值[" + date + "], 不符合定义格式[" + pattern + "]!");
    }
    logger.debug("参数[" + sName + "]对应的值[" + date + "], 格式[" + pattern + "]校验通过!");
  }

}
