/*
 * Binds the applicationThreadPool.maxTaskNum key of a Disconf-managed properties file to a field
 * and passes its value to the shared ApplicationThreadPool2 bean whenever the file changes. Spring
 * injects the starting value at startup through @Value, Disconf writes new values through
 * setMaxTaskNum, and reload then hands the current value to threadPool.change.
 */
package com.lorrevo.basic.beans.core.threadpool.config;

import com.baidu.disconf.client.common.annotations.DisconfFile;
import com.baidu.disconf.client.common.annotations.DisconfFileItem;
import com.baidu.disconf.client.common.annotations.DisconfUpdateService;
import com.baidu.disconf.client.common.update.IDisconfUpdate;
import com.lorrevo.basic.beans.core.threadpool.ApplicationThreadPool2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * applicationThreadPool配置动态监听
 */
@DisconfFile(filename = "applicationThreadPoolConfig.properties")
@DisconfUpdateService(classes = { ApplicationThreadPoolConfig.class })
public class ApplicationThreadPoolConfig implements IDisconfUpdate {

    private static final Logger logger = LoggerFactory.getLogger(ApplicationThreadPoolConfig.class);

    /**
     * 系统线程池最大线程池数量
     */
    @Value("${applicationThreadPool.maxTaskNum}")
    private Integer maxTaskNum;

    @Autowired
    private ApplicationThreadPool2 threadPool;

    // Ties the file item to the maxTaskNum field by name; reload reads the updated value back
    // through this getter.
    @DisconfFileItem(name = "applicationThreadPool.maxTaskNum", associateField = "maxTaskNum")
    public Integer getMaxTaskNum() {
        return maxTaskNum;
    }

    @Override
    public void reload() throws Exception {
        logger.info("applicationThreadPoolConfig.properties重新加载！");
        threadPool.change(getMaxTaskNum());
    }

    public void setMaxTaskNum(Integer maxTaskNum) {
        this.maxTaskNum = maxTaskNum;
    }
}
