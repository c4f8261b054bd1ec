/*
 * Empty serializable holder whose only member is the fixed serial version.
 */
package com.lorrevo.basic.beans.freemarker.bo;

import java.io.Serializable;

/**
 * 代码生成环境信息
 */
public class CodeProduceEnvBo implements Serializable {

	private static final long serialVersionUID = 1L;
}
