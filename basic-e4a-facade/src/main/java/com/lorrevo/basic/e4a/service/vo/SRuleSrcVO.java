/*
 * A BaseInfo subclass that only pins serialVersionUID to 1.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

/**
 * 规则来源VO
 */
public class SRuleSrcVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
}
