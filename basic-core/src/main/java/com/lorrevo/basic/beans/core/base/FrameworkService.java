package com.lorrevo.basic.beans.core.base;

/**
 * 服务基础接口
 */
public interface FrameworkService {
}
