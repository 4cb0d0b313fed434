/*
 * Wraps a server reply as an error code, a message, a typed payload and the response headers.
 * Success means errorCode 0, and any other value is a failure.
 */
package com.example.newwebtool.model;

import java.util.Map;

/**
 *         desc   : 网络请求
 *         code为0的时候为成功,其他为失败,data()中为数据
 */
public class HttpData<T> {
    /** 返回码 */
    private int errorCode;

    /** 提示语 */
    private String errorMsg;

    /** 数据 */
    private T data;

    /** 响应头 */
    private Map<String, String> responseHeaders;

    public T getData() {
        return data;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public boolean isRequestSuccess() {
        return errorCode == 0;
    }

    public String getMessage() {
        return errorMsg;
    }

    public void setResponseHeaders(Map<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    /**
     * True only for code 1001 exactly, and such a reply also fails isRequestSuccess.
     */
    public boolean isTokenInvalidation() {
        return errorCode == 1001;
    }

    public int getCode(){
        return errorCode;
    }
}
