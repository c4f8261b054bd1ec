/*
 * Fieldless serializable holder that declares only its fixed serial version.
 */
package com.lorrevo.basic.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 项目信息
 */
public class TmProjectInfoBo implements Serializable {

	private static final long serialVersionUID = 1L;
}
