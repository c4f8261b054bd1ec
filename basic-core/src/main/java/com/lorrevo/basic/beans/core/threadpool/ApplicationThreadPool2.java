package com.lorrevo.basic.beans.core.threadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统线程池: at most maxTaskNum tasks run at once, the rest wait in the queue.
 */
public class ApplicationThreadPool2 extends ThreadPoolExecutor {

    private static final Logger logger = LoggerFactory.getLogger(ApplicationThreadPool2.class);

    public ApplicationThreadPool2(Integer maxTaskNum) {
        super(maxTaskNum, maxTaskNum, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    /**
     * Changes the task limit of the running pool; the order keeps core size at most max size.
     */
    public synchronized void change(Integer maxTaskNum) {
        logger.info("线程池最大任务数由" + getMaximumPoolSize() + "调整为" + maxTaskNum);
        if (maxTaskNum > getMaximumPoolSize()) {
            setMaximumPoolSize(maxTaskNum);
            setCorePoolSize(maxTaskNum);
        } else {
            setCorePoolSize(maxTaskNum);
            setMaximumPoolSize(maxTaskNum);
        }
    }
}
