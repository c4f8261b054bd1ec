/*
 * Carries four context values across Dubbo calls, on both the consumer and the provider side:
 * TRACE_ID, PlafmID, PlafmUsrID and CnsmrTxnCd. For each key, a non-empty value already attached
 * to the RpcContext is copied into TraceUtil. Otherwise TraceUtil's current value is attached so
 * the next hop receives it. After all four keys are resolved, only the trace id and CnsmrTxnCd are
 * pushed into the Log4j ThreadContext, and then the call proceeds.
 */
package com.lorrevo.basic.beans.core.dubbo.filter;

import com.alibaba.dubbo.common.Constants;
import com.alibaba.dubbo.common.extension.Activate;
import com.alibaba.dubbo.rpc.Filter;
import com.alibaba.dubbo.rpc.Invocation;
import com.alibaba.dubbo.rpc.Invoker;
import com.alibaba.dubbo.rpc.Result;
import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.dubbo.rpc.RpcException;
import com.lorrevo.basic.beans.core.util.StringUtil;
import com.lorrevo.basic.beans.core.util.TraceUtil;

import org.apache.logging.log4j.ThreadContext;

/**
 * 链路日志追踪过滤器 
 */
@Activate(group = {Constants.CONSUMER, Constants.PROVIDER})
public class TraceFilter implements Filter {

	@Override
	public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {
		//service traceId save to context
		//consumer traceId put to context to it's all children invokers
		String traceId = RpcContext.getContext().getAttachment("TRACE_ID");
		// An incoming non-empty attachment takes precedence over whatever TraceUtil holds, so code
		// later on this thread sees the caller's value.
		if (!StringUtil.isEmpty(traceId)) {
			TraceUtil.setTraceId(traceId);
		} else {
			// When no value arrived, TraceUtil's own value is attached instead; the same
			// adopt-or-attach rule repeats for each of the other three keys.
			RpcContext.getContext().setAttachment("TRACE_ID", TraceUtil.getTraceId());
		}

		String plafmId = RpcContext.getContext().getAttachment("PlafmID");
		if (!StringUtil.isEmpty(plafmId)) {
			TraceUtil.setPlafmID(plafmId);
		} else {
			RpcContext.getContext().setAttachment("PlafmID", TraceUtil.getPlafmID());
		}

		String plafmUsrId = RpcContext.getContext().getAttachment("PlafmUsrID");
		if (!StringUtil.isEmpty(plafmUsrId)) {
			TraceUtil.setPlafmUsrID(plafmUsrId);
		} else {
			RpcContext.getContext().setAttachment("PlafmUsrID", TraceUtil.getPlafmUsrID());
		}

		String cnsmrTxnCd = RpcContext.getContext().getAttachment("CnsmrTxnCd");
		if (!StringUtil.isEmpty(cnsmrTxnCd)) {
			TraceUtil.setCnsmrTxnCd(cnsmrTxnCd);
		} else {
			RpcContext.getContext().setAttachment("CnsmrTxnCd", TraceUtil.getCnsmrTxnCd());
		}
		// This runs after every branch, so the log context gets the resolved value whether it came
		// in or was local. PlafmID and PlafmUsrID are not put there.
		ThreadContext.put("TRACE_ID", TraceUtil.getTraceId());
		ThreadContext.put("CnsmrTxnCd", TraceUtil.getCnsmrTxnCd());
		return invoker.invoke(invocation);
	}
}
