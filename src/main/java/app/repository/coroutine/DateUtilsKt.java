/*
 * Date helpers: a day count per month that allows for leap years, and formatting of a millisecond
 * time with a pattern in the default locale.
 */
package app.repository.coroutine;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtilsKt {
    // Returns 0 for a month outside 1..12.
    public static final int daysInMonth(int year, int month) {
        // A year is leap when divisible by 400, or by 4 but not by 100, so year 400 gets 29 and
        // year 300 gets 28.
        int februaryDays = (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0) ? 29 : 28;
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                days = februaryDays;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            default:
                break;
        }
        return days;
    }

    public static final String formatTime(String pattern, long time) {
        // Builds a new formatter on each call and reads time as epoch milliseconds.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }
}
