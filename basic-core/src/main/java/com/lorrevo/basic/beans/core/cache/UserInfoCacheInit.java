/*
 * Builds the user-info cache by calling queryAll on the userInfoCacheService bean and converting
 * the reply with HsfGenericUtils.exchangeRtnData. It returns a map from user code to record, or
 * null when nothing was loaded.
 */
package com.lorrevo.basic.beans.core.cache;

import com.alibaba.dubbo.rpc.service.GenericService;
import com.lorrevo.basic.beans.core.util.HsfGenericUtils;
import com.lorrevo.basic.beans.core.util.SpringContextUtils;
import com.lorrevo.basic.beans.core.vo.UserInfoCacheVO;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户信息缓存初始化
 */
public class UserInfoCacheInit implements CacheInitialize {

    private static Logger logger = LoggerFactory.getLogger(UserInfoCacheInit.class);

    @Override
    public Object getInitCacheObject() {
        logger.info("用户信息初始化缓存加载开始......");
        GenericService gs = (GenericService) SpringContextUtils.getBean("userInfoCacheService");
        // 泛化调用获取全部用户信息
        Object object = gs.$invoke("queryAll", new String[] {}, new Object[] {});
        try {
            // The conversion and the map building sit inside the try, so their failures are logged
            // and give null.
            List<UserInfoCacheVO> vos = (List<UserInfoCacheVO>) HsfGenericUtils.exchangeRtnData(object);
            if(Objects.nonNull(vos) && !vos.isEmpty()){
                // The map is concurrent because the parallel stream puts from several threads.
                // With duplicate user codes, the last write wins. A null user code makes put
                // throw, which is caught below.
                Map<String, UserInfoCacheVO> cacheMap = new ConcurrentHashMap<>(vos.size());
                vos.parallelStream().forEach(s ->{
                    cacheMap.put(s.getUserCode(), s);
                });
                logger.info("用户信息初始化缓存加载结束, 加载数据条数:" + cacheMap.size());
                return cacheMap;
            }
        }catch (Exception e){
            logger.error("用户信息初始化缓存加载出现异常!",e);
        }
        // Null covers an empty or null list and any caught exception.
        return null;
    }
}
