/*
 * Times each consumer-side Dubbo call in wall-clock milliseconds and logs the called service
 * interface with the elapsed time at info level. The activation settings place it after the
 * extension named TraceId.
 */
package com.lorrevo.basic.beans.core.dubbo.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 服务调用执行时间监控过滤器
 */
@Activate(group = {Constants.CONSUMER},after={"TraceId"})
public class InvokeElaspedFilter implements Filter {

    private static Logger log = LogManager.getLogger("com.lorrevo.basic.beans.core.dubbo.filter");

    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {

        long start = System.currentTimeMillis();

        // 调用服务
        Result result = invoker.invoke(invocation);

        // The time is measured only when invoke returns normally, so if it throws RpcException no
        // line is logged. For example, start 1000 and end 1045 gives "45ms".
        long elapsedTime = System.currentTimeMillis() - start;

        Class<?> module = invoker.getInterface();

        log.info("服务：" + module + ", 耗时：" + elapsedTime + "ms");

        return result;
    }
}
