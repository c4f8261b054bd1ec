/*
 * Product ID strings for three loan products, each value spelled exactly like its field name.
 */
package com.lorrevo.basic.beans.core.constant;

public class BaseCusRptConstant {
    /*白领贷产品ID*/
    public static final String BRIBLETCOM = "BRIBLETCOM";

    /* 消薪贷产品ID*/
    public static final String CONSUMECOM = "CONSUMECOM";

    /* 金宝贷产品ID*/
    public static final String CZBANK = "CZBANK";

}
