/*
 * Immutable carriers for the event bus: each nested class takes all its values in the constructor
 * and only hands them back through getters or final fields, so a receiver reads exactly what the
 * poster passed. The classes share no state and need no order of calls.
 */
package com.lansanex.yiboapp;

import android.content.Intent;

/**
 * Events posted and received through EventBus.
 */
public class Event {

    /**
     * The result of the verification that the server asked for at start.
     */
    public static class VerifyEvent {
        private final boolean success;

        public VerifyEvent(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * A passed verification; it carries the new session token and, when the verification was part
     * of a login, the credentials.
     */
    public static class VervificationSuccessEvent {
        private final String accessToken;
        /**
         * True when the verification belonged to a login; the constructor takes any of the strings
         * as given, null included, and nothing here checks them.
         */
        private final boolean islogin;
        private final String username;
        private final String password;

        public VervificationSuccessEvent(String accessToken, boolean islogin, String username, String password) {
            this.accessToken = accessToken;
            this.islogin = islogin;
            this.username = username;
            this.password = password;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public boolean isIslogin() {
            return islogin;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }

    /**
     * A picture chosen for the web chat, handed on from the activity result.
     */
    public static class WebChatPhotoEvent {
        /**
         * The three arguments of an activity result, passed on unchanged so the receiver matches
         * requestCode and checks resultCode itself; data may be null, as in onActivityResult.
         */
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public WebChatPhotoEvent(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
