/*
 * A BaseInfo subtype whose only member is serialVersionUID, set to 1.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

/**
 * 菜单VO
 */
public class SMenuVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
}
