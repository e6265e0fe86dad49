// Stand-in for the chat module's lottery helpers (com.example.anuo.immodule), not served by any
// registry. The zodiac of a Mark Six number: number 1 takes the zodiac of the (Chinese lunar) year
// of the date, and each following number the zodiac before it, round the twelve.
package com.example.anuo.immodule.lottery;

import android.content.Context;

import java.util.Calendar;

public class LotteryUtils {
    private static final String[] ZODIACS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /** "" when ballNumber is not a positive number. */
    public static String getShenxiaoFromNumberAndDate(Context context, String ballNumber, long date) {
        int number;
        try {
            number = Integer.parseInt(ballNumber.trim());
        } catch (RuntimeException e) {
            return "";
        }
        if (number < 1) return "";
        int yearZodiac = Math.floorMod(lunarYear(date) - 4, 12); // 2020 was a year of the rat
        return ZODIACS[Math.floorMod(yearZodiac - (number - 1), 12)];
    }

    /** The Gregorian year in which the lunar year of the date began. */
    private static int lunarYear(long date) {
        Calendar gregorian = Calendar.getInstance();
        gregorian.setTimeInMillis(date);
        int year = gregorian.get(Calendar.YEAR);
        try {
            android.icu.util.ChineseCalendar chinese = new android.icu.util.ChineseCalendar(new java.util.Date(date));
            // Before the lunar new year the month is 11 or 12 of the previous lunar year.
            if (gregorian.get(Calendar.MONTH) <= Calendar.FEBRUARY && chinese.get(android.icu.util.Calendar.MONTH) >= 10) {
                year--;
            }
        } catch (RuntimeException | LinkageError e) {
            // no ICU data: the Gregorian year
        }
        return year;
    }
}
