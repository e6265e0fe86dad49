// Stand-in for the chat module's preferences (com.example.anuo.immodule), not served by any
// registry: keeps the betting IP the app hands to the chat module.
package com.example.anuo.immodule.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ChatSpUtils {
    private static ChatSpUtils instance;
    private final SharedPreferences sp;

    private ChatSpUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("chat_module", Context.MODE_PRIVATE);
    }

    public static synchronized ChatSpUtils instance(Context context) {
        if (instance == null) instance = new ChatSpUtils(context);
        return instance;
    }

    public void setBET_IP(String ip) {
        sp.edit().putString("BET_IP", ip).apply();
    }
}
