package com.lorrevo.basic.beans.core.cache;

/**
 * 缓存初始化接口
 */
public interface CacheInitialize {

    /**
     * 缓存初始化
     * @return 缓存对象
     */
    Object getInitCacheObject();
}
