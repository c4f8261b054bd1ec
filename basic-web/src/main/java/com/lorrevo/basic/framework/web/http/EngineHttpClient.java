/*
 * Fixes the generic client contract to engine request and response value objects, adding no
 * members of its own.
 */
package com.lorrevo.basic.framework.web.http;

import com.lorrevo.basic.beans.core.vo.EngineHttpRequestVO;
import com.lorrevo.basic.beans.core.vo.EngineHttpResponseVO;

public interface  EngineHttpClient extends HttpClient<EngineHttpRequestVO, EngineHttpResponseVO> {
}
