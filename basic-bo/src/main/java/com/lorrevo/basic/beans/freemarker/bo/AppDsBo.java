/*
 * Serializable holder with no fields, carrying only its fixed serial version.
 */
package com.lorrevo.basic.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 应用数据源信息
 */
public class AppDsBo implements Serializable {

	private static final long serialVersionUID = 1L;
}
