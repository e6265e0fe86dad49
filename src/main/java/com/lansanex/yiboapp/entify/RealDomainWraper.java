/*
 * Models the route-list reply: a success flag and a list of ContentBean routes, each with an id,
 * name, domain, ip, routeType and sortNo. At the top level only content has a setter, so callers
 * can replace the list while success stays read-only.
 */
package com.lansanex.yiboapp.entify;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The routes (domains) the app may use. Written in Java because Kotlin callers assign content and
 * use the getter forms.
 */
public class RealDomainWraper {
    /**
     * The JSON key is named explicitly, so the field binds to "success" whatever the Java field is
     * called.
     */
    @SerializedName("success")
    private boolean success;
    private List<ContentBean> content;

    public boolean isSuccess() { return success; }
    public List<ContentBean> getContent() { return content; }
    public void setContent(List<ContentBean> content) { this.content = content; }

    /** A route: domain and ip are base URLs; routeType tells which of them is used. */
    public static class ContentBean {
        private int id;
        private String name;
        private String domain;
        private String ip;
        private int routeType;
        /**
         * sortNo is carried exactly as received. Nothing in this class orders the routes by it.
         */
        private int sortNo;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getDomain() { return domain; }
        public void setDomain(String domain) { this.domain = domain; }
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        public int getRouteType() { return routeType; }
        public void setRouteType(int routeType) { this.routeType = routeType; }
        public int getSortNo() { return sortNo; }
        public void setSortNo(int sortNo) { this.sortNo = sortNo; }
    }
}
