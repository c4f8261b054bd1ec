/*
 * Uploads one file as a multipart POST, sending it as the form part named "file" through a new
 * RestTemplate built on each call. The response body comes back as a string on a 2xx status, and
 * null comes back otherwise. The header and cookie setters do nothing, and the overload that takes
 * a method and params returns null without sending a request.
 */
package com.lorrevo.basic.framework.web.http;

import java.io.File;
import java.util.Collection;

import javax.servlet.http.Cookie;

import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * RESTful文件上传客户端实现
 */
public class DefaultUploadHttpClientImpl implements HttpClient<java.io.File, String> {

    @Override
    public String httpCall(String url, File inArgs, Class<String> clazz) throws Exception {
        // 将需要上传/提交的文件转换为FileSystemResource，且存储到MultiValueMap中
        FileSystemResource resource = new FileSystemResource(inArgs);
        // Putting a FileSystemResource in a MultiValueMap makes RestTemplate write a
        // multipart/form-data body, and the server must read the part named "file".
        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<String, Object>();
        parts.add("file", resource);
        // 采用SimpleClientHttpRequestFactory初始化RestTemplate
        RestTemplate restTemplate = new RestTemplate(new SimpleClientHttpRequestFactory());
        // 执行请求
        HttpEntity<MultiValueMap<String, Object>> entity = new HttpEntity<MultiValueMap<String, Object>>(parts);
        // RestTemplate's default error handler throws on 4xx and 5xx, so those statuses never
        // reach the null branch below.
        ResponseEntity<String> responseEntity = restTemplate.exchange(url, HttpMethod.POST, entity, clazz);

        HttpStatus status = responseEntity.getStatusCode();
        if (status.is2xxSuccessful()) {
            return responseEntity.getBody();
        } else {
            return null;
        }
    }

    @Override
    public void setHeader(String key, String value) {}

    @Override
    public void setCookie(Collection<Cookie> cookies) {}

    /**
     * The method and params are ignored, and no request is made.
     */
    @Override
    public String httpCall(String url, HttpMethod method, File inArgs, Class<String> clazz, Object... params) throws Exception {
        return null;
    }
}
