/*
 * Maps fixed module keys to Chinese display names for the operation log. Each static field's value
 * equals its own name, and getName tests the key against the fields one by one, returning the
 * first match.
 */
package com.lorrevo.basic.framework.web.operlog;

/**
 * @DESC: 处理名称转换
 */
public class LogNameGen {
    //客户限额管理
    public static String QUO_LMT_T01 = "QUO_LMT_T01";
    //合作方限额管理
    public static String QUO_LMT_T02 = "QUO_LMT_T02";
    //行员管理
    public static String RELRELATION01 = "RELRELATION01";
    //关联人管理
    public static String RELRELATION02 =  "RELRELATION02";
    //委外机构管理
    public static String COOPR_ORG_TYPE001  = "COOPR_ORG_TYPE001";
    //律师事务所管理
    public static String COOPR_ORG_TYPE002	 = "COOPR_ORG_TYPE002";
    //风险代理机构管理
    public static String COOPR_ORG_TYPE003	 = "COOPR_ORG_TYPE003";

    /**
     * The field is the receiver of equals, so a null key matches nothing and does not throw; for
     * example "RELRELATION02" returns 关联人管理.
     */
    public static String getName(String key) {
        if(QUO_LMT_T01.equals(key)){
            return "客户限额管理";
        }else if(QUO_LMT_T02.equals(key)){
            return "合作方限额管理";
        }else if(RELRELATION01.equals(key)) {
            return "行员管理";
        }else if(RELRELATION02.equals(key)) {
            return "关联人管理";
        }else if(COOPR_ORG_TYPE001.equals(key)) {
            return "委外机构管理";
        }else if(COOPR_ORG_TYPE002.equals(key)) {
            return "律师事务所管理";
        }else if(COOPR_ORG_TYPE003.equals(key)) {
            return "风险代理机构管理";
        }
        // Any key matching none of the seven fields, including null, gets an empty string, never
        // null.
        return "";
    }
}
