package com.lorrevo.basic.framework.web.http;

import com.lorrevo.basic.beans.core.vo.EngineHttpRequestVO;
import com.lorrevo.basic.beans.core.vo.EngineHttpResponseVO;

/**
 * 流程引擎客户端实现: posts the EngineHttpRequestVO as JSON and reads the EngineHttpResponseVO.
 */
public class EngineRestfulHttpClientImpl extends DefaultRestfulHttpClientImpl<EngineHttpRequestVO, EngineHttpResponseVO>
        implements EngineHttpClient {
}
