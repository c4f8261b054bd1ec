/*
 * Static helpers that look up a client bean by name from the Spring context on every call and
 * delegate to it. The two engine helpers send an EngineHttpRequestVO. When the response's result
 * is false, they throw an Exception built from the error code and message. Otherwise they unwrap
 * the data payload. The generic helper passes its arguments straight to the default client bean.
 */
package com.lorrevo.basic.framework.web.util;

import com.lorrevo.basic.beans.core.util.SpringContextUtils;
import com.lorrevo.basic.beans.core.vo.EngineHttpRequestVO;
import com.lorrevo.basic.beans.core.vo.EngineHttpResponseVO;
import com.lorrevo.basic.framework.web.http.EngineHttpClient;
import com.lorrevo.basic.framework.web.http.HttpClient;

/**
 * @className: HttpClientUtil
 * @description: 处理HTTP请求, 直接通过BeanId获取bean即可
 */
public class HttpClientUtil {

    public static final String ENGINE_RESTFUL_HTTP_CLIENT_BEANID = "engineRestfulHttpClient";

    public static final String DEFAULT_RESTFUL_HTTP_CLIENT_BEANID = "defRestfulHttpClient";

    /**
     * 启动新流程
     * @param url
     * @param engineHttpReqVo
     * @param responseClass
     * @return
     * @throws Exception
     */
    public final static <T> T callFlowEngine(String url, EngineHttpRequestVO engineHttpReqVo, Class<T> responseClass) throws Exception{
        HttpClient<EngineHttpRequestVO, EngineHttpResponseVO> httpClient = SpringContextUtils.getBean(ENGINE_RESTFUL_HTTP_CLIENT_BEANID, EngineHttpClient.class);
        EngineHttpResponseVO respVO =httpClient.httpCall(url,engineHttpReqVo,EngineHttpResponseVO.class);
        //响应信息处理
        if(respVO.getResult() == false){
            throw new Exception(respVO.getErrorCode()+":"+respVO.getErrorMsg());
        }else{
            // This is an unchecked cast, so a wrong T surfaces as a ClassCastException at the
            // caller's assignment, not here.
            return (T) respVO.getData();
        }
    }

    /**
     * 触发已存在流程事件
     * @param url
     * @param bizSerno
     * @param eventId
     * @param requestObject
     * @return
     * @throws Exception
     */
    public final static boolean continueFlow(String url, String bizSerno, String eventId,Object requestObject) throws Exception {
        HttpClient<EngineHttpRequestVO, EngineHttpResponseVO> httpClient = SpringContextUtils.getBean(ENGINE_RESTFUL_HTTP_CLIENT_BEANID, EngineHttpClient.class);
        // The serial number and event id identify the existing flow, and the caller's object rides
        // along as data.
        EngineHttpRequestVO reqVO = new EngineHttpRequestVO(bizSerno,eventId);
        reqVO.setData(requestObject);
        EngineHttpResponseVO respVO =httpClient.httpCall(url,reqVO,EngineHttpResponseVO.class);
        //响应信息处理
        if(respVO.getResult() == false){
            throw new Exception(respVO.getErrorCode()+":"+respVO.getErrorMsg());
        }else{
            // Returns true only when data equals the string "0". Null, any other string, or the
            // Integer 0 all give false.
            return "0".equals(respVO.getData());
        }
    }

    public final static <O> O httpClient(String url, Object inArgs, Class<O> outClass) throws Exception {
        // This is an unchecked cast, so the bean's actual input and output types are not checked
        // here.
        HttpClient<Object, O> httpClient = (HttpClient<Object, O>)SpringContextUtils.getBean(DEFAULT_RESTFUL_HTTP_CLIENT_BEANID);
        return httpClient.httpCall(url, inArgs, outClass);
    }

}
