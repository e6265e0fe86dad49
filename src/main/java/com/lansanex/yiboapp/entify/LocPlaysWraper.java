/*
 * Declares the same envelope fields as ContentWrapper by hand, but does not implement
 * ApiBaseResponse. msg and accessToken have no initial value, so absent keys leave them null,
 * unlike ContentWrapper's empty strings.
 */
package com.lansanex.yiboapp.entify;

import com.google.gson.annotations.SerializedName;
import com.lansanex.yiboapp.data.LotteryData;

/**
 * A lottery with its plays. Written in Java because Kotlin callers also use the getter forms.
 */
public class LocPlaysWraper {
    @SerializedName("success")
    private boolean success;
    private String msg;
    private int code;
    private String accessToken;
    private LotteryData content;

    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public int getCode() { return code; }
    public String getAccessToken() { return accessToken; }
    public LotteryData getContent() { return content; }
}
