/*
 * A standalone envelope: like LocPlaysWraper, it declares its own status fields and does not
 * implement ApiBaseResponse. ContentBean holds the total and the page, and ListBean holds each
 * row, all filled through private fields with only getters.
 */
package com.lansanex.yiboapp.entify;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the agent's members. Written in Java because Kotlin callers also use isSuccess().
 */
public class MemberListBean {
    @SerializedName("success")
    private boolean success;
    private String msg;
    private int code;
    private String accessToken;
    private ContentBean content;

    public boolean isSuccess() { return success; }
    public String getMsg() { return msg; }
    public int getCode() { return code; }
    public String getAccessToken() { return accessToken; }
    public ContentBean getContent() { return content; }

    public static class ContentBean {
        private int totalCount;
        /**
         * Stays null when the key is absent, so check it before reading rows; totalCount stays 0.
         */
        private List<ListBean> list;

        public int getTotalCount() { return totalCount; }
        public List<ListBean> getList() { return list; }

        /** accountType 1 is a member, any other an agent. */
        public static class ListBean {
            private String account;
            /**
             * Parsed as a float, so a JSON 1 arrives as 1.0f and must be compared as a float.
             */
            private float accountType;
            private long createDatetime;
            private double money;

            public String getAccount() { return account; }
            public float getAccountType() { return accountType; }
            public long getCreateDatetime() { return createDatetime; }
            public double getMoney() { return money; }
        }
    }
}
