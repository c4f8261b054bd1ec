/*
 * String result codes, each paired with a Chinese message: "0" success, "-1" failure, "-2" no data
 * permission, "-3" no operation permission.
 */
package com.lorrevo.basic.beans.core.constant;

public class ApplicationConstance {
    /**
     * These codes are separate from CommonReturnCode, whose success code is "S0A00000", so values
     * from the two sets do not match.
     */
    public static final String SUCCESS = "0";
    public static final String SUCCESS_MESSAGE = "处理成功";

    public static final String FAILURE = "-1";
    public static final String FAILURE_MESSAGE = "处理失败";
    /**
     * 当前省联社机构代码
     */
    public static final String PROVINCE_LEGAL_ORG_CODE = "00001";

    public static final String NO_AUTHORITY = "-2";
    public static final String NO_AUTHORITY_MESSAGE = "无当前数据操作权限";

    public static final String NO_OPERATION_AUTHORITY = "-3";
    public static final String NO_OPERATION_AUTHORITY_MESSAGE = "无操作权限";

}
