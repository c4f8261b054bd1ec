/*
 * Pairs a cache key with a service name for each of three caches: organisation info, account
 * organisation and user info.
 */
package com.lorrevo.basic.beans.core.constant;

/**
 * <pre>
 * Title: 缓存服务
 * Description: 缓存服务
 * </pre>
 */
public class CacheConstant {

    // orginioncache
    public static final String CACHE_KEY_ORG_INFOS = "CACHE_KEY_ORG_INFOS";
    /**
     * Each *_INIT_SERVICE value is a lower-camel-case name paired with the cache key just above
     * it.
     */
    public static final String ORG_INFO_CACHE_INIT_SERVICE = "orgInfoCacheService";
    // accountorg
    public static final String CACHE_KEY_ACCOUNT_ORG = "CACHE_KEY_ACCOUNT_ORG";
    public static final String ACCOUNT_ORG_CACHE_INIT_SERVICE = "accountOrgCacheService";
    // usercache
    public static final String CACHE_KEY_USER_INFOS = "CACHE_KEY_USER_INFOS";
    public static final String USER_INFO_CACHE_INIT_SERVICE = "userInfoCacheService";
}
