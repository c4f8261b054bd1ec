/*
 * Serializable type without fields, carrying just its serial version constant.
 */
package com.lorrevo.basic.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 模型表信息
 */
public class ModelTableInfoBo implements Serializable {

	private static final long serialVersionUID = 1L;
}
