/*
 * Return codes for the service, each with a Chinese message. Most constants give a five-character
 * tail (a type letter plus four digits), which the two-argument constructor checks and prefixes
 * with "E" and the system id, giving a nine-character code. SUCCESS instead passes its full code
 * through the three-argument constructor. The checks run while the enum is initialised, so one
 * malformed tail makes the whole type fail to load.
 */
package com.lorrevo.basic.beans.core.constant;

/**
 * 错误码格式说明
 * E[SystemId][ErrTypeCode][ErrNumber]
 * E：固定
 * SystemId：系统标识
 * ErrTypeCode：错误类型编码
 * ErrNumber：错误编码序号
 * 例: ET24M0001
 * 错误类型及范围参考如下：
 * M字母表示非法业务输入操作
 * B字母表示业务性异常错误，由核心业务中自行判断的情况描述
 * S字母表示技术管理型异常错误，往往由技术问题或核心服务不可用的情况来判定
 * F字母表示系统框架由于资源不足或者处理流程或处理方式限制而引起的错误
 * D字母表示系统由于资源不足或业务问题而引起的错误
 * Z字母表示系统底层服务发生异常，例如：IBM框架、Mysql、redis等
 */
public enum CommonReturnCode {
    SUCCESS("S0A00000", "成功", true),

    ERR_REST_INPUT_VALIDATION_REJECTED("M0001", "输入参数有误"),

    ERR_ILLEGAL_HTTP_REQUEST("M0002", "非法的HTTP请求"),

    ERR_ILLEGAL_OPEN_ID("M0003", "无效的openId"),

    ERR_ILLEGAL_MOBILE_IN("M0004", "手机号码重复"),

    ERR_CFG_SERVICE_EXCEPTION("B0001", "基础配置服务出现异常"),
    ERR_PRD_SERVICE_EXCEPTION("B1001", "产品服务出现异常"),
    ERR_CUS_SERVICE_EXCEPTION("B2001", "客户服务出现异常"),
    ERR_LIMIT_SERVICE_EXCEPTION("B3001", "额度服务出现异常"),
    ERR_CTR_SERVICE_EXCEPTION("B4001", "合同服务出现异常"),
    ERR_LOAN_SERVICE_EXCEPTION("B5001", "借据服务出现异常"),
    ERR_RISK_SERVICE_EXCEPTION("B6001", "风控服务出现异常"),


    ERR_SERVICE_NETWORK_EXCEPTION("S0001", "内部网络异常访问核心业务失败"),
    ERR_SERVICE_WAIT_HANDLING_TIMEOUT("S0002", "等待核心业务处理超时"),
    ERR_SERVICE_FORBIDDEN_EXCEPTION("S0003", "核心业务不可用"),
    ERR_SERVICE_UNKNOWN_EXCEPTION("S0004", "系统繁忙，核心业务暂时不可用"),


    ERR_IBM_FRAMEWORK_ERROR("Z0001", "IBM系统框架错误"),
    ERR_IO_PRINT_EXCEPTION("Z0002", "IO输出异常"),
    ERR_UNKNOWN_ERROR("Z1999", "系统繁忙，请稍后再试");
    /**
     * 应用错误码序号范围:0001-9999
     */
    private static final int MIN_ERR_NUMBER = 1;
    /**
     * Any code number outside 1..9999 throws; the service blocks B1001 to B6001 need the full range.
     */
    private static final int MAX_ERR_NUMBER = 9999;


    /**
     * 固定为ET24开头,代表T24
     */
    private static final String CURRENT_APP_SYSTEM_ID = "T24";

    private String code;
    private String msg;

    /**
     * 该构造方法固定返回码前缀（E+SystemId），由后5位（ErrTypeCode位1位＋ErrNumber位4位）来定义各种不同错误
     *
     * @param errCodeRightPart 后5位的错误码
     * @param returnDesc       错误码描述
     */
    private CommonReturnCode(String errCodeRightPart, String returnDesc) {
        // The tail must be exactly five characters, so "M001" or "M00001" throws before any other
        // check runs.
        if (errCodeRightPart.length() != 5) {
            throw new IllegalArgumentException("根据规范，返回码只有后5位是可定义的部分");
        }
        char errType = errCodeRightPart.charAt(0);
        // The first character picks the error type; only the six letters listed reach the digit
        // checks, and anything else, such as a lower-case 'm', falls to default and throws.
        switch (errType) {
            case 'M':
            case 'B':
            case 'S':
            case 'F':
            case 'D':
            case 'Z': {
                String errNumStr = errCodeRightPart.substring(1, 5);
                // Requires four ASCII digits, so a tail like "B12A4" is rejected here before
                // parseInt is reached.
                if (!errNumStr.matches("[0-9]{4}")) {
                    throw new IllegalArgumentException("根据规范，返回码后4位必须为数字");
                }
                int errNum = Integer.parseInt(errNumStr);
                // "Z0000" parses to 0, which is below MIN_ERR_NUMBER, so it throws here.
                if (errNum < MIN_ERR_NUMBER || errNum > MAX_ERR_NUMBER) {
                    throw new IllegalArgumentException("应用定义错误码后4位必须介于0001~9999这个范围");
                }
                // Builds the full code from fixed parts, so "B3001" becomes "ET24B3001"; the
                // message is stored unchanged.
                this.code = "E" + CURRENT_APP_SYSTEM_ID + errCodeRightPart;
                this.msg = returnDesc;
                break;
            }
            default:
                throw new IllegalArgumentException("根据规范，返回码倒数第5位为字母表示错误类型，目前有M、B、S、F、D、Z");
        }
    }

    /**
     * 尽量不使用该方法定义错误码
     *
     * @param fullReturnCode    完整的错误码
     * @param returnDesc        错误码描述
     * @param isSuccessReturnCode 是否成功代码
     */
    CommonReturnCode(String fullReturnCode, String returnDesc, boolean isSuccessReturnCode) {
        // The full code is stored as given, without the length, letter and digit checks of the
        // two-argument constructor.
        this.code = fullReturnCode;
        this.msg = returnDesc;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 判断处理结果是否成功
     *
     * @return boolean true表示成功，false表示失败
     */
    public boolean isSuccess() {
        // Compares the code strings. Every other constant's code starts with "ET24", so only
        // SUCCESS yields true; ERR_UNKNOWN_ERROR, with "ET24Z1999", gives false.
        return SUCCESS.code.equals(code);
    }
}
