/*
 * Provides static helpers used across the app: text tests, number formatting, countdown text,
 * date-string comparison, chunked debug logging, masking and hashing of strings, and device, view
 * and file helpers. The date methods share one parser that cuts the pattern down to the length of
 * the text, so both a bare date and a full date-time can be read. Most helpers return 0, an empty
 * string or a default on failure instead of throwing.
 */
package com.lansanex.yiboapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.core.content.ContextCompat;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.data.UsualMethod;
import com.lansanex.yiboapp.manager.RoutesManager;
import com.lansanex.yiboapp.mvvm.BaseExtensionsKt;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Small helpers for text, numbers, dates, logging and the device.
 */
public class Utils {

    /**
     * Patterns are cut from the front of this one, so its parts must stay in date-then-time order.
     */
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Folders under the app's files directory.
     */
    public enum DIR_CATEGORY {
        /**
         * The lowercased name is the folder name, for example LOG gives "log".
         */
        LOG
    }

    public static boolean isEmptyString(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static void LOG(String tag, String msg) {
        // valueOf logs a null message as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Logs a text of any length, in pieces of the size logcat keeps.
     */
    public static void logAll(String tag, String msg) {
        String text = String.valueOf(msg);
        // A 7000-character text goes out as pieces 0–3000, 3000–6000 and 6000–7000; an empty text
        // logs nothing.
        for (int i = 0; i < text.length(); i += 3000) {
            Log.d(tag, text.substring(i, Math.min(text.length(), i + 3000)));
        }
    }

    /**
     * Whether the text is made of digits only.
     */
    public static boolean isNumeric(String s) {
        // Empty text, signs and decimal points all fail, for example "007" passes and "-7" fails.
        return s != null && s.matches("[0-9]+");
    }

    public static boolean isDigit2(String s) {
        return isNumeric(s);
    }

    public static boolean isInteger(String s) {
        // One optional sign followed by digits, for example "+12" passes and "1.0" fails.
        return s != null && s.matches("[-+]?[0-9]+");
    }

    /**
     * Whether the text is a number, with or without a fraction.
     */
    public static boolean isNumber(String s) {
        // A fraction needs digits on both sides of the point, for example "1.5" passes while ".5"
        // and "1." fail.
        return s != null && s.matches("[-+]?[0-9]+(\\.[0-9]+)?");
    }

    /**
     * Whether the text is a number with a fraction.
     */
    public static boolean isDouble(String s) {
        return s != null && s.matches("[-+]?[0-9]+\\.[0-9]+");
    }

    /**
     * The number in the text, or 0 when there is none.
     */
    public static double parseDouble(String s) {
        try {
            // Null throws inside the try and also gives 0. Double accepts forms the isNumber
            // pattern rejects, such as "1e3", which gives 1000.
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String doubleToString(double d) {
        // Keeps up to two decimals and drops trailing zeros, for example 2.50 gives "2.5" and 3.0
        // gives "3". DecimalFormat rounds half-even by default and uses the default locale's
        // decimal sign.
        return new DecimalFormat("0.##").format(d);
    }

    public static String doubleToString(float f) {
        // Going through the float's text keeps its shortest decimal form, so 0.1f gives "0.1" and
        // not the binary 0.100000001….
        return doubleToString(Double.parseDouble(String.valueOf(f)));
    }

    /**
     * Two decimals, rounded half up, e.g. 15.005 gives "15.01".
     */
    public static String keepTwoDecimal(double d) {
        // The double's text, not its binary value, is rounded; that is how 15.005 reaches 15.01
        // rather than 15.00.
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String keepTwoDecimal(float f) {
        // The same text-based rounding applies to floats, for example 2.345f gives "2.35".
        return new BigDecimal(String.valueOf(f)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds positive values to the nearest pixel, for example 10dp at density 2.75
        // is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * A countdown as "HH:mm:ss".
     */
    public static String int2Time(long millis) {
        // Negative times show as 00:00:00, and hours do not wrap at 24: 90061000 ms is 90061 s,
        // which gives "25:01:01".
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String int2Time(int millis) {
        return int2Time((long) millis);
    }

    public static String formatTime(long time, String pattern) {
        // Formats in the device's default time zone and locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Whether the start time ("yyyy-MM-dd HH:mm:ss", or its date part) is not after the end time.
     */
    public static boolean judgeTime(String startTime, String endTime) {
        Date start = parseDate(startTime);
        Date end = parseDate(endTime);
        // If either text cannot be read, the pair counts as in order and the check passes.
        return start == null || end == null || !start.after(end);
    }

    /**
     * Whether the two times are more than 31 days apart.
     */
    public static boolean timeoffset(String startTime, String endTime) {
        Date start = parseDate(startTime);
        Date end = parseDate(endTime);
        // If either text cannot be read, the two times count as not too far apart.
        if (start == null || end == null) return false;
        // The sign is dropped, so the order of the two times does not matter; exactly 31 days
        // still counts as not too far apart.
        return Math.abs(end.getTime() - start.getTime()) > TimeUnit.DAYS.toMillis(31);
    }

    private static Date parseDate(String time) {
        if (time == null) return null;
        // The pattern is as long as the trimmed text: a 10-character text is read with
        // "yyyy-MM-dd", a 16-character one with "yyyy-MM-dd HH:mm", and longer text uses the whole
        // pattern.
        String pattern = DATE_TIME.substring(0, Math.min(DATE_TIME.length(), time.trim().length()));
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim());
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    public static List<String> splitString(String s, String separator) {
        List<String> list = new ArrayList<>();
        if (isEmptyString(s)) return list;
        // The separator is a regular expression, so characters such as "." or "|" must be escaped,
        // and split drops trailing empty pieces.
        for (String item : s.split(separator)) {
            list.add(item.trim());
        }
        return list;
    }

    /**
     * Keeps the first `keep` characters and stars the rest, e.g. "abcdef", 3 gives "abc***".
     */
    public static String hideChar(String s, int keep) {
        // Null, empty or short text comes back unchanged; keep must not be negative, because
        // substring would throw.
        if (isEmptyString(s) || s.length() <= keep) return s;
        StringBuilder builder = new StringBuilder(s.substring(0, keep));
        for (int i = keep; i < s.length(); i++) builder.append('*');
        return builder.toString();
    }

    public static String getMD5(String s) {
        try {
            // Each byte prints as two lowercase hex digits, which gives 32 characters; a null
            // input is hashed as the text "null".
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) builder.append(String.format("%02x", b));
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getBuildModel() {
        // Uses the same two Build fields as PhoneInfo, joined with a space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Icon of a bank or pay channel.
     */
    public static int bankCardIcon(String payName) {
        return R.drawable.new_page_bank_card;
    }

    /**
     * Hands the login session to the web pages of this url.
     */
    public static void syncCookie(Context context, String url) {
        new RoutesManager().syncCookieSession(context, url);
    }

    /**
     * Whether the app's own chat room is switched on.
     */
    public static boolean onOrOffOriginalChat(Context context) {
        // Reads the chat switch from the config that UsualMethod parses and lets isOn interpret
        // its value.
        return BaseExtensionsKt.isOn(UsualMethod.getConfigFromJson(context).getOnoff_chat());
    }

    /**
     * Whether this activity is the one on top of the app's task.
     */
    public static boolean isForeground(Activity activity) {
        // A null or finishing activity never counts as on top.
        if (activity == null || activity.isFinishing()) return false;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        // Only the app's first task is checked. When its top activity cannot be read, the activity
        // is taken to be on top.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).getTaskInfo().topActivity == null) return true;
        return activity.getComponentName().equals(tasks.get(0).getTaskInfo().topActivity);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A bitmap drawable's own bitmap is returned as it is, so it stays shared with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as plain colours (size -1), are drawn onto a 1×1
        // bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Path of a file in a folder of the app's files directory; the folder is made when missing.
     */
    public static String createFilepath(DIR_CATEGORY category, String fileName) {
        File dir = new File(com.lansanex.yiboapp.application.YiboApplication.getInstance().getFilesDir(),
                category.name().toLowerCase(Locale.ROOT));
        if (!dir.exists()) dir.mkdirs();
        // For example, LOG and "a.txt" give the path log/a.txt under the files directory.
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * Makes a grid as tall as all its rows, so it can sit inside a scrolling view.
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) return;
        int totalHeight = 0;
        // Only the first item of each row is measured, and each row is taken to be that item's
        // height. For example, 7 items in 3 columns measure items 0, 3 and 6. columns must be at
        // least 1, or the loop never advances.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            // measure(0, 0) means UNSPECIFIED in both directions, so each item takes the height of
            // its content.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
