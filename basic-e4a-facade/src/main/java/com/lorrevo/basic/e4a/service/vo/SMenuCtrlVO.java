/*
 * Adds nothing to BaseInfo except a serialVersionUID of 1.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

/**
 * 菜单控制点VO
 */
public class SMenuCtrlVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
}
