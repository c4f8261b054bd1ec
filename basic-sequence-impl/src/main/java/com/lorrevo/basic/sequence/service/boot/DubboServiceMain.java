/*
 * Starts the service by loading the Dubbo Container extensions named in the "dubbo.container"
 * property, or the loader's default when it is unset, starting each one, and then parking the main
 * thread until the JVM shuts down. The Spring config location is published as a system property
 * before any container is looked up. The shutdown hook and the main thread share the volatile
 * running flag and the DubboServiceMain class monitor. The hook clears the flag and notifies under
 * that monitor, which lets the final wait loop end.
 */
package com.lorrevo.basic.sequence.service.boot;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.ExtensionLoader;
import com.alibaba.dubbo.common.utils.ConfigUtils;
import com.alibaba.dubbo.container.Container;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <p>
 * description: 主应用启动类，启动Dubbo容器并保持服务运行。
 */
public class DubboServiceMain {

    private static volatile boolean running = true;
    private static final Logger logger = LogManager.getLogger(DubboServiceMain.class);
    private static final String APPLICATION_CONTEXT_PATH = "classpath*:spring/applicationContext.xml";

    public static void main(String[] args) {
        // Set before any container is created, so a container that reads the dubbo.spring.config
        // property finds this classpath pattern.
        System.setProperty("dubbo.spring.config", APPLICATION_CONTEXT_PATH);

        long startTime = System.currentTimeMillis();
        ExtensionLoader<Container> loader = ExtensionLoader.getExtensionLoader(Container.class);

        try {
            String config = ConfigUtils.getProperty(
                    "dubbo.container",
                    loader.getDefaultExtensionName()
                    );
            // A value such as "spring,log4j" splits into two names, and those containers are
            // loaded and later started in that order.
            String[] containerNames = Constants.COMMA_SPLIT_PATTERN.split(config);

            final List<Container> containers = new ArrayList<Container>();
            for (int i = 0; i < containerNames.length; i++) {
                containers.add(loader.getExtension(containerNames[i]));
            }

            logger.debug("Dubbo  starting!");

            // Registered before the start loop, so a shutdown that arrives during startup still
            // calls stop on every loaded container.
            Runtime.getRuntime().addShutdownHook(new Thread() {
                @Override
                public void run() {
                    for (Container container : containers) {
                        try {
                            container.stop();
                            logger.debug("Dubbo " + container.getClass().getSimpleName() + " stopped!");
                        } catch (Throwable t) {
                            logger.error(t.getMessage(), t);
                        }
                        // Uses the same class monitor that main waits on, so this notify wakes the
                        // waiting thread.
                        synchronized (DubboServiceMain.class) {
                            running = false;
                            DubboServiceMain.class.notify();
                        }
                    }
                }
            });

            for (Container container : containers) {
                container.start();
                logger.info("Dubbo " + container.getClass().getSimpleName() + " started!");
            }

            long elapsedTime = System.currentTimeMillis() - startTime;
            String startedMsg = "basic-sequence-impl started, elapsedTime=" + (elapsedTime / 1000.0) + "s";
            logger.info(startedMsg);
        } catch (RuntimeException e) {
            e.printStackTrace();
            logger.error(e.getMessage(), e);
            System.exit(1);
        }

        synchronized (DubboServiceMain.class) {
            // The flag is rechecked after every wakeup, so a spurious wakeup or a logged
            // interruption just resumes waiting.
            while (running) {
                try {
                    DubboServiceMain.class.wait();
                } catch (Throwable e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
    }
}
