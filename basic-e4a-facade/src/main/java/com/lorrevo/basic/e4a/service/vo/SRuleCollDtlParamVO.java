/*
 * Extends BaseInfo and declares only a serialVersionUID of 1.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

/**
 * 策略明细参数VO
 */
public class SRuleCollDtlParamVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
}
