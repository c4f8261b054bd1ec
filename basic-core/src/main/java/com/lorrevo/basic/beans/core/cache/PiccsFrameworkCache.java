package com.lorrevo.basic.beans.core.cache;

import com.lorrevo.basic.beans.core.util.StringUtil;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统默认内存缓存器
 */
public final class PiccsFrameworkCache implements Cache {

    private static Logger logger = LoggerFactory.getLogger(PiccsFrameworkCache.class);

    /**
     * 缓存集合
     */
    private static Map<String, Object> cacheMap = new ConcurrentHashMap<>();

    /**
     * 缓存初始化
     */
    private Map<String, CacheInitialize> initCaches;

    /**
     * 获取缓存对象值
     *
     * @param key 缓存名称/路径
     */
    @Override
    public <T> T get(String key) {
        // The store is static, so every instance shares one map.
        return (T) cacheMap.get(key);
    }

    /**
     * 添加单个缓存Key-Value值
     *
     * @param cacheKey 缓存名称/路径
     * @param key      缓存Key
     * @param value    缓存值
     */
    @Override
    public void add(String cacheKey, String key, Object value) {
        Object object = cacheMap.get(cacheKey);
        if (Objects.nonNull(object)) {
            // A non-Map value already stored under cacheKey makes this put a silent no-op.
            if (object instanceof Map) {
                Map<String, Object> keyMap = (Map<String, Object>) object;
                keyMap.put(key, value);
            }
        } else {
            // ConcurrentHashMap rejects a null key or value with NullPointerException.
            Map<String, Object> keyMap = new ConcurrentHashMap<>();
            keyMap.put(key, value);
            // Another thread may have created the map first; the entry then goes into that one.
            Object other = cacheMap.putIfAbsent(cacheKey, keyMap);
            if (other instanceof Map) {
                ((Map<String, Object>) other).put(key, value);
            }
        }
    }

    /**
     * 添加缓存
     *
     * @param cacheKey   缓存名称/路径
     * @param cacheValue 缓存对象
     */
    @Override
    public void add(String cacheKey, Object cacheValue) {
        Object object = cacheMap.get(cacheKey);
        // An equal value is left alone. Otherwise put replaces it in one step, so readers always
        // see an entry.
        if (!Objects.equals(object, cacheValue)) {
            cacheMap.put(cacheKey, cacheValue);
        }
    }

    /**
     * 缓存中是否存在指定的Key
     *
     * @param key 缓存Key
     */
    @Override
    public boolean containsKey(String key) {
        return cacheMap.containsKey(key);
    }

    /**
     * 重新加载 全部缓存初始化
     */
    @Override
    public boolean reload() {
        // 缓存初始化: each loaded cache replaces its old value in place, and a cache whose
        // initializer gives nothing keeps its old value, so readers never see an empty cache.
        // False when a cache was not reloaded.
        return load();
    }

    @Override
    public boolean reload(String cacheKey) {
        logger.info("缓存：" + cacheKey + "重新加载开始......");
        // initCaches must be set first; a null map here throws NullPointerException.
        CacheInitialize cacheInit = initCaches.get(cacheKey);
        if (Objects.nonNull(cacheInit)) {
            // The initializer runs outside the lock. A null result keeps the old value instead of
            // clearing it.
            Object cacheValue = cacheInit.getInitCacheObject();
            if (Objects.nonNull(cacheValue)) {
                // The lock serializes with load and destory; get and containsKey do not take it.
                synchronized (cacheMap) {
                    cacheMap.put(cacheKey, cacheValue);
                }
                logger.info("缓存：" + cacheKey + "重新加载结束......");
            } else {
                logger.warn("缓存：" + cacheKey + "重新加载返回对象为空, 放弃本次重新加载!");
            }
        } else {
            logger.warn("当前需要重新加载的缓存:" + cacheKey + "不存在对应的加载对象!");
        }
        // Returns true even when nothing was reloaded.
        return true;
    }

    /**
     * 系统默认缓存加载 全部缓存初始化
     */
    @Override
    public boolean load() {
        // With no initializers nothing is loaded, but the method still returns true. A cache
        // whose initializer gives nothing makes it return false.
        boolean loaded = true;
        if (Objects.nonNull(initCaches) && !initCaches.isEmpty()) {
            synchronized (cacheMap) {
                for (Map.Entry<String, CacheInitialize> entry : initCaches.entrySet()) {
                    String cacheKey = entry.getKey();
                    logger.info("缓存:" + cacheKey + "加载缓存数据开始......");
                    // Initializers run while the lock is held, so reload(key) and destory wait for
                    // the whole load.
                    Object cacheValue = entry.getValue().getInitCacheObject();
                    if (Objects.nonNull(cacheValue) && StringUtil.isNotEmpty(cacheKey)) {
                        this.add(cacheKey, cacheValue);
                        logger.info("缓存:" + cacheKey + "加载缓存数据结束......");
                    } else {
                        logger.warn("缓存返回的Key或Value为空, 遗弃处理!");
                        loaded = false;
                    }
                }
            }
        }
        return loaded;
    }

    /**
     * 销毁缓存 释放内存
     */
    public void destory() {
        synchronized (cacheMap) {
            cacheMap.clear();
        }
    }

    /**
     * Injected map from cache key to its initializer; reload(key) looks keys up here.
     */
    public Map<String, CacheInitialize> getInitCaches() {
        return initCaches;
    }

    public void setInitCaches(Map<String, CacheInitialize> initCaches) {
        this.initCaches = initCaches;
    }
}
