/*
 * Shared business code tables as public static final String fields, grouped by topic: yes/no
 * flags, sex, approval status, guarantee type, term unit, interest-rate settings, flow and driver
 * types, name prefixes and several status sets; the two batch sizes are the only int fields. Many
 * groups reuse short values such as "1" or "01", so a value alone does not tell which group it
 * belongs to and must be read against its own field.
 */
package com.lorrevo.basic.beans.core.constant;

public class BaseConstant {
    //----------------------------常量开头-----------------------------------------------
    //是否 ---------1：是 2：否
    public static final String YES = "1";
    /**
     * Yes/no is numeric here, "1" and "2"; YES_Y and NO_N near the end carry the same idea as
     * letters, so check which encoding a field uses before comparing.
     */
    public static final String NO = "2";

    // 性别 ----------------1:男，2:女，3为空，4为不明确
    public static final String SEX_MALE = "1";
    public static final String SEX_FEMALE = "2";
    /**
     * Per the group comment, "3" stands for an empty sex value and "4" for one that is given but
     * unclear, so they are two distinct cases.
     */
    public static final String SEX_UNKNOWN = "3";
    public static final String SEX_UNEXPLAIN = "4";

    // 审批状态
    public static final String APPR_STATUS_000 = "000"; // 待提交
    /**
     * The 99x codes are outcomes after review, while "000" and "111" come before any decision is
     * made.
     */
    public static final String APPR_STATUS_111 = "111"; // 待审核
    public static final String APPR_STATUS_990 = "990"; // 已通过
    public static final String APPR_STATUS_991 = "991"; // 已否决
    public static final String APPR_STATUS_992 = "992"; // 已退回
    public static final String APPR_STATUS_997 = "997"; // 自动否决
    /**
     * Forced rejection "998", automatic rejection "997" and plain veto "991" are three different
     * codes, so a test for "rejected" that checks only one of them misses the other two.
     */
    public static final String APPR_STATUS_998 = "998"; // 强制否决

    // 担保方式
    public static final String ASSURE_MEANS_00 = "00";//信用
    public static final String ASSURE_MEANS_10 = "10";//抵押
    public static final String ASSURE_MEANS_20 = "20";//质押
    public static final String ASSURE_MEANS_30 = "30";//保证

    // 合同期限类型
    public static final String TERM_TYPE_DAY = "000"; // 适用于借据
    public static final String TERM_TYPE_MONTH = "001";
    public static final String TERM_TYPE_YEAR = "002";

    // 利率方式 ---------1：固定2：浮动
    public static final String IR_MODE_FIXED = "1"; // 固定
    /**
     * The rate-mode values and the float-direction values below both use "1" and "2", the same
     * digits as YES and NO, so they only mean something when read from their own field.
     */
    public static final String IR_MODE_FLOATING = "2"; // 浮动

    // 浮动类型 ---------1：上浮2：下浮
    public static final String IR_FLOAT_TYPE_UP = "1"; // 上浮
    public static final String IR_FLOAT_TYPE_DOWN = "2"; // 下浮

    // 执行利率类型
    public static final String IREXE_TYPE_0 = "0";
    public static final String IREXE_TYPE_1 = "1";
    public static final String IREXE_TYPE_2 = "2";
    public static final String IREXE_TYPE_3 = "3";
    public static final String IREXE_TYPE_4 = "4";
    public static final String IREXE_TYPE_5 = "5";
    public static final String IREXE_TYPE_6 = "6";

    // 利率调整方式
    public static final String IR_ADJ_MODE_1 = "1";
    public static final String IR_ADJ_MODE_2 = "2";
    public static final String IR_ADJ_MODE_3 = "3";
    public static final String IR_ADJ_MODE_4 = "4";
    public static final String IR_ADJ_MODE_5 = "5";
    public static final String IR_ADJ_MODE_6 = "6";
    public static final String IR_ADJ_MODE_7 = "7";
    public static final String IR_ADJ_MODE_8 = "8";


    /*授信/担保/合同/借据系统标识*/
    public static final String SYS_ID_1001 = "1001";

    /*流程类型：授信发起——01，担保发起——02，合同签订——03*/
    public static final String BIZ_FLOW_TYPE_01 = "01";
    public static final String BIZ_FLOW_TYPE_02 = "02";
    public static final String BIZ_FLOW_TYPE_03 = "03";

    /* 法人机构代码*/
    public static final String LEGAL_ORG_CODE_00001 = "00001";

    /*费率类型*/
    public static final String RATE_TYPE_NAME_10 = "10";

    /*驱动类型*/
    public static final String PRD_THL_DRI_01 = "01"; //JAVA驱动

    public static final String PRD_THL_DRI_02 = "02"; //python驱动

    public static final String PRD_THL_DRI_03 = "03"; //R驱动

    public static final String PRD_THL_DRI_04 = "04"; //规则驱动

    public static final String OPENDAY = "openday";


    /**
     * Only these two fields are int. Every other field in the class is a String.
     */
    public static final int batchInsertNum_1000=1000;
    public static final int batchInsertNum_5000=5000;


    /**参与人（借款人、授权人）姓名前缀*/
    public static final String KW_CONT_NAME="借款人：";
    /**
     * Both prefixes end with a full-width colon, so a person's name can follow directly, as in
     * "借款人：" followed by the borrower's name.
     */
    public static final String KW_CREDIT_NAME="授权人姓名：";

    /**接口历史流水表，交易处理场景类型*/
    public static final String  SCENE_0="0";  //常规发送
    public static final String  SCENE_1="1";  //补录

    /**接口历史流水表，赔偿状态*/
    public static final String DN_STS_0 = "0";
    public static final String DN_STS_1 = "1";
    public static final String DN_STS_2 = "2";
    public static final String DN_STS_3 = "3";

    /**减免赔偿状态*/
    public static final String COMPENSATION_STS_01 = "01"; //补录
    /**
     * Compensation states are two-digit strings, unlike the single-digit DN_STS values above, so
     * the two sets cannot be compared with each other.
     */
    public static final String COMPENSATION_STS_02 = "02";  //待赔偿
    public static final String COMPENSATION_STS_03 = "03";  //待审核
    public static final String COMPENSATION_STS_04 = "04";  //待推送

    //标准账户状态 1，待审查 2，待审批 3，正常 4，注销
    public static final String STD_ZB_ACC_STATUS_1 = "1";
    /**
     * These single-digit account states reuse the digits of the yes/no and sex codes; read them
     * only from an account-status field.
     */
    public static final String STD_ZB_ACC_STATUS_2 = "2";
    public static final String STD_ZB_ACC_STATUS_3 = "3";
    public static final String STD_ZB_ACC_STATUS_4 = "4";

    //业务品种
    public static final String BUSINESS_VARIETY_01 = "01010002";
    /**
     * Business-variety codes are eight-digit strings that differ only in the last digit:
     * BUSINESS_VARIETY_01 ends in 2 and BUSINESS_VARIETY_02 ends in 1.
     */
    public static final String BUSINESS_VARIETY_02 = "01010001";

    /** 审核状态*/
    public static final String CHECK_STS_01 = "01"; //待审核
    public static final String CHECK_STS_02 = "02"; //已审核

    /** 白领贷用拉出单状态(02===合同签订；)*/
    public static final String NLS_APPLY_STATE_02 = "02";
    /**
     * Letter flags "Y" and "N" are a second yes/no encoding, separate from the numeric YES/NO at
     * the top of the class.
     */
    public static final String YES_Y = "Y";
    public static final String NO_N = "N";
}
