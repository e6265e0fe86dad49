// Stand-in for the "Crazy" request library's helpers (crazy_wrapper), not served by any registry.
package crazy_wrapper.Crazy.Utils;

import android.util.Log;

public class Utils {
    /** True for a non-empty string of decimal digits. */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }

    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
