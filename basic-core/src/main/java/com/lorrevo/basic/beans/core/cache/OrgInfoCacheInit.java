/*
 * Builds the org-info cache by calling queryAll on the orgInfoCacheService bean and converting the
 * reply with HsfGenericUtils.exchangeRtnData. It returns a map from org code to record, or null
 * when nothing was loaded.
 */
package com.lorrevo.basic.beans.core.cache;

import com.alibaba.dubbo.rpc.service.GenericService;
import com.lorrevo.basic.beans.core.util.HsfGenericUtils;
import com.lorrevo.basic.beans.core.util.SpringContextUtils;
import com.lorrevo.basic.beans.core.vo.OrgInfoCacheVO;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 机构信息缓存初始化
 */
public class OrgInfoCacheInit implements CacheInitialize {

    private static Logger logger = LoggerFactory.getLogger(OrgInfoCacheInit.class);

    @Override
    public Object getInitCacheObject() {
        logger.info("机构信息初始化缓存加载开始......");
        GenericService gs = (GenericService) SpringContextUtils.getBean("orgInfoCacheService");
        // 泛化调用获取全部机构信息
        Object object = gs.$invoke("queryAll", new String[] {}, new Object[] {});
        try {
            // The conversion and the map building sit inside the try, so their failures are logged
            // and give null.
            List<OrgInfoCacheVO> vos = (List<OrgInfoCacheVO>) HsfGenericUtils.exchangeRtnData(object);
            if(Objects.nonNull(vos) && !vos.isEmpty()){
                // The map is sized to the list, and concurrent because the parallel stream puts
                // from several threads. With duplicate org codes, the last write wins. A null code
                // makes put throw.
                Map<String, OrgInfoCacheVO> cacheMap = new ConcurrentHashMap<>(vos.size());
                vos.parallelStream().forEach(s ->{
                    cacheMap.put(s.getOrgCode(), s);
                });
                logger.info("机构信息初始化缓存加载结束, 加载数据条数:" + cacheMap.size());
                return cacheMap;
            }
        }catch (Exception e){
            logger.error("机构信息初始化缓存加载出现异常!",e);
        }
        // Null covers an empty or null list and any caught exception.
        return null;
    }
}
