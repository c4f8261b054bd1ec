/*
 * Checked exception that carries a business error message and nothing else.
 */
package com.lorrevo.basic.beans.core.exception;

/**
 * 业务异常
 */
public class BizException extends Exception {

    private static final long serialVersionUID = 1L;

    public BizException(String message) {
        super(message);
    }
}
