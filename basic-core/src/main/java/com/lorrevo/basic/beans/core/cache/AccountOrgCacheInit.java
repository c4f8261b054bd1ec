/*
 * Builds the account-org cache by calling queryAll on the accountOrgCacheService bean and
 * converting the reply with HsfGenericUtils.exchangeRtnData. It returns a map from org code to
 * record, or null when nothing was loaded.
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
 * 账机构信息缓存初始化
 */
public class AccountOrgCacheInit implements CacheInitialize {

    private static Logger logger = LoggerFactory.getLogger(AccountOrgCacheInit.class);

    @Override
    public Object getInitCacheObject() {
        logger.info("账机构信息初始化缓存加载开始......");
        GenericService gs = (GenericService) SpringContextUtils.getBean("accountOrgCacheService");
        // This call sits outside the try, so its exceptions reach the caller instead of being
        // logged here.
        Object object = gs.$invoke("queryAll", new String[] {}, new Object[] {});
        try {
            List<OrgInfoCacheVO> vos = (List<OrgInfoCacheVO>) HsfGenericUtils.exchangeRtnData(object);
            if(Objects.nonNull(vos) && !vos.isEmpty()){
                // A concurrent map is needed because the parallel stream writes from several
                // threads. With duplicate org codes, the last write wins. A null code makes put
                // throw, which is caught below.
                Map<String, OrgInfoCacheVO> cacheMap = new ConcurrentHashMap<>(vos.size());
                vos.parallelStream().forEach(s ->{
                    cacheMap.put(s.getOrgCode(), s);
                });
                logger.info("账机构信息初始化缓存加载结束, 加载数据条数:" + cacheMap.size());
                return cacheMap;
            }
        }catch (Exception e){
            logger.error("账机构信息初始化缓存加载出现异常!",e);
        }
        // Null is returned for an empty or null list and after any conversion or put exception.
        return null;
    }
}
