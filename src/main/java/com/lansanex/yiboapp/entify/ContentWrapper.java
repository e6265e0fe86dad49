/*
 * Generic envelope that implements ApiBaseResponse. Each subclass fixes T in its declaration, so
 * the parser can resolve the content type at runtime.
 */
package com.lansanex.yiboapp.entify;

import com.google.gson.annotations.SerializedName;

/**
 * A reply whose content the callers read as always present (getContent() or .content without a
 * null check), unlike ApiResultWrapper's nullable content. Written in Java for that reason.
 */
public class ContentWrapper<T> implements ApiBaseResponse {
    @SerializedName("success")
    private boolean success;
    /**
     * msg and accessToken start empty, so absent keys give empty strings; content starts null.
     */
    private String msg = "";
    private int code;
    private String accessToken = "";
    private T content;

    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public int getCode() { return code; }
    public String getAccessToken() { return accessToken; }
    public T getContent() { return content; }
}
