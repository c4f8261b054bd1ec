/*
 * Serializable type with no fields; its only member is the serial version.
 */
package com.lorrevo.basic.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 应用环境信息
 */
public class AppEnvBo implements Serializable {

	private static final long serialVersionUID = 1L;
}
