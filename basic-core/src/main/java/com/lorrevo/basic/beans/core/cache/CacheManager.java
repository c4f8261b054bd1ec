/*
 * Static entry point to the Cache bean named "cache", which is fetched from Spring when the class
 * loads. If that fails, the field stays null and every accessor throws IllegalAccessException
 * until initCache succeeds. getCacheObject reads through getCacheMap, which reads cache.get.
 */
package com.lorrevo.basic.beans.core.cache;

import com.lorrevo.basic.beans.core.util.SpringContextUtils;
import com.lorrevo.basic.beans.core.util.StringUtil;

import java.util.Map;
import java.util.Objects;

import org.slf4j.LoggerFactory;

/**
 * 缓存管理器
 */
public final class CacheManager {

    private static Cache cache ;

    static{
        try {
            // This runs once at class load, and failures are only logged so that class loading
            // still succeeds.
            initCache();
        }catch (Exception e){
            LoggerFactory.getLogger(CacheManager.class).error("系统默认缓存初始化失败!", e);
        }
    }

    private static final void assertCache() throws Exception{
        if(Objects.isNull(cache)){
            throw new IllegalAccessException("Cache not initialize!");
        }
    }

    /**
     * 缓存初始化
     * @throws Exception
     */
    public static final void initCache() throws Exception{
        // The bean is fetched only while the field is null, so later calls keep the first
        // instance.
        if(Objects.isNull(cache)){
            cache = (Cache)SpringContextUtils.getBean(Cache.CACHE_BEAN);
        }
    }

    /**
     * 获取CacheKey下Map
     * @param cacheKey 缓存名称/路径
     */
    public static final <T> T getCacheMap(String cacheKey) throws Exception{
        assertCache();
        // An empty or null key returns null without touching the cache.
        if(StringUtil.isNotEmpty(cacheKey)){
            return cache.get(cacheKey);
        }
        return null;
    }

    /**
     * 获取CacheKey下指定对象
     * @param cacheKey  缓存名称/路径
     * @param objectkey  对象Key
     */
    public static final <T> T getCacheObject(String cacheKey, String objectkey) throws Exception{
        Map<String, Object> cacheObjectMap = getCacheMap(cacheKey);
        // For example, ("orgInfo", "001") returns the "001" entry of the map stored under
        // "orgInfo". A stored value that is not a Map fails this assignment with
        // ClassCastException.
        if(Objects.nonNull(cacheObjectMap) && !cacheObjectMap.isEmpty() && StringUtil.isNotEmpty(objectkey)){
            return (T)cacheObjectMap.get(objectkey);
        }
        return null;
    }

    /**
     * 添加缓存
     * @param cacheKey 缓存名称/路径
     * @param value 缓存对象
     */
    public static final void addCache(String cacheKey, Object value) throws Exception{
        assertCache();
        // Stores or replaces the whole value under cacheKey.
        cache.add(cacheKey, value);
    }

}
