// Stand-in for the com.simon utility library (private module, not served by any registry).
package com.simon.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /** An epoch-milliseconds time written with the given SimpleDateFormat pattern. */
    public static String getDateFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
