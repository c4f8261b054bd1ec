package com.lorrevo.basic.framework.web.http;

import java.util.Collection;

import javax.servlet.http.Cookie;

import org.springframework.http.HttpMethod;

public interface HttpClient<I, O> {

	void setHeader(String key, String value);

	void setCookie(Collection<Cookie> cookies);

	O httpCall(String url, I inArgs, Class<O> clazz) throws Exception;
	O httpCall(String url, HttpMethod method, I inArgs, Class<O> clazz, Object... params) throws Exception;

}
