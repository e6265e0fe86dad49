// Stand-in for the chat module's helpers (com.example.anuo.immodule), not served by any registry.
package com.example.anuo.immodule.utils;

public class CommonUtils {
    /** True for a non-empty string of decimal digits (null gives false). */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
