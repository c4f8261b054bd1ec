package com.lorrevo.basic.beans.core.cache;

/**
 * 系统缓存
 */
public interface Cache {

    /**
     * 缓存组件名称
     */
    String CACHE_BEAN = "cache";

    /**
     * 获取缓存对象值
     * @param key 缓存名称/路径
     */
    <T> T get(String key);

    /**
     * 添加单个缓存Key-Value值
     * @param cacheKey 缓存名称/路径
     * @param key 缓存Key
     * @param value 缓存值
     */
    public void add(String cacheKey, String key, Object value) throws Exception;

    /**
     * 添加缓存
     * @param cacheKey 缓存名称/路径
     * @param value 缓存值
     */
    public void add(String cacheKey, Object value) throws Exception;

    boolean containsKey(String key);

    /**
     * Rebuilds every cache from its registered initializer.
     */
    boolean reload();

    /**
     * Rebuilds only the entry stored under the given key.
     */
    boolean reload(String key);

    boolean load();

}
