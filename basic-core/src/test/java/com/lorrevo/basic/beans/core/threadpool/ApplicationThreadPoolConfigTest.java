/*
 * Builds a small Spring context in which a property source supplies the task limit. The test then
 * checks that the config bean's reload resizes the shared pool, and that the number of tasks
 * running at the same time follows the new limit both upward and downward.
 */
package com.lorrevo.basic.beans.core.threadpool;

import static org.junit.Assert.assertEquals;

import com.lorrevo.basic.beans.core.threadpool.config.ApplicationThreadPoolConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.MapPropertySource;

import java.util.Collections;

public class ApplicationThreadPoolConfigTest {

    @Test
    public void reloadChangesTheRunningPoolsLimit() throws Exception {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        // Added first, so this value of 3 wins over any other source; the pool itself is created
        // with 2.
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("disconf",
                Collections.singletonMap("applicationThreadPool.maxTaskNum", "3")));
        // Registered so that property placeholders in bean definitions are resolved from the
        // environment's sources.
        context.registerBean(PropertySourcesPlaceholderConfigurer.class);
        context.registerBean(ApplicationThreadPool2.class, () -> new ApplicationThreadPool2(2));
        context.registerBean(ApplicationThreadPoolConfig.class);
        context.refresh();
        ApplicationThreadPool2 pool = context.getBean(ApplicationThreadPool2.class);
        ApplicationThreadPoolConfig config = context.getBean(ApplicationThreadPoolConfig.class);
        // The config bean has taken the property's 3, but the pool is still at 2 until reload
        // runs.
        assertEquals(Integer.valueOf(3), config.getMaxTaskNum());

        // Disconf writes the edited value into the field, then calls reload.
        config.reload();
        assertEquals(3, pool.getMaximumPoolSize());
        // Six tasks of 200 ms against a limit of 3 must peak at exactly three running together.
        assertEquals(3, runningAtOnce(pool, 6));

        config.setMaxTaskNum(1);
        config.reload();
        // Shrinking moves the core size down to 1 as well. Setting the maximum below the live
        // thread count makes idle extra workers exit.
        assertEquals(1, pool.getCorePoolSize());
        // Threads above the new limit end once they are idle.
        Thread.sleep(300);
        // Three tasks under a limit of 1 run one after another, so the peak is 1.
        assertEquals(1, runningAtOnce(pool, 3));
        context.close();
    }

    /**
     * Submits tasks that wait together and returns how many ran at the same time.
     */
    private static int runningAtOnce(ApplicationThreadPool2 pool, int tasks) throws InterruptedException {
        // running counts the tasks in progress; most keeps the highest value running has reached.
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(tasks);
        for (int i = 0; i < tasks; i++) {
            pool.execute(() -> {
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        // The wait is bounded: if tasks hang, the method still returns after ten seconds with the
        // peak seen so far.
        done.await(10, TimeUnit.SECONDS);
        return most.get();
    }
}
