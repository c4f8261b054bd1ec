package com.lorrevo.basic.framework.web.http;

import java.util.Collection;

import javax.servlet.http.Cookie;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * RESTful默认客户端实现: the request object goes out as JSON and the JSON answer is read as the
 * response type. Headers and cookies set here go with every later request.
 */
public class DefaultRestfulHttpClientImpl<I, O> implements HttpClient<I, O> {

    private final RestTemplate restTemplate = new RestTemplate();

    private final HttpHeaders headers = new HttpHeaders();

    public DefaultRestfulHttpClientImpl() {
        headers.setContentType(MediaType.APPLICATION_JSON);
    }

    @Override
    public void setHeader(String key, String value) {
        headers.set(key, value);
    }

    @Override
    public void setCookie(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            headers.add(HttpHeaders.COOKIE, cookie.getName() + "=" + cookie.getValue());
        }
    }

    @Override
    public O httpCall(String url, I inArgs, Class<O> clazz) throws Exception {
        return httpCall(url, HttpMethod.POST, inArgs, clazz);
    }

    /**
     * params fill the url's template variables in order.
     */
    @Override
    public O httpCall(String url, HttpMethod method, I inArgs, Class<O> clazz, Object... params) throws Exception {
        return restTemplate.exchange(url, method, new HttpEntity<>(inArgs, headers), clazz, params).getBody();
    }
}
