/*
 * Subclasses BaseInfo with no fields of its own, only serialVersionUID fixed at 1.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

/**
 * 认证信息VO
 */
public class AuthInfoVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
}
