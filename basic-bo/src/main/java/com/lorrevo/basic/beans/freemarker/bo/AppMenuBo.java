/*
 * Serializable holder without fields, declaring nothing but its serial version constant.
 */
package com.lorrevo.basic.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 应用菜单信息
 */
public class AppMenuBo implements Serializable {

	private static final long serialVersionUID = 1L;
}
