package com.drarorel.eduteachsys.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting and parsing for the lists, filters and the audio player.
 */
public class DateTimeUtil {
    private static final String[] DATE_PATTERNS = {"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Milliseconds as "mm:ss" (minutes keep counting past 59, e.g. 75:03).
     */
    public static String transFormSecond(double millis) {
        long totalSeconds = Math.max(0, (long) (millis / 1000));
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * A picked day such as "2019-5-6" as epoch milliseconds of its local midnight. Lenient, so
     * "2019-5-32" rolls over to June 1st.
     */
    public static long stringParserLong(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
    }

    /**
     * Seconds from the start of today to the start of the given day: 0 for today, -86400 for
     * yesterday. Long.MIN_VALUE when the date cannot be read.
     */
    public static long getTimeInterval(String date) {
        Date day = parse(date);
        if (day == null) {
            return Long.MIN_VALUE;
        }
        return (startOfDay(day) - startOfDay(new Date())) / 1000;
    }

    /**
     * The day of a statistics date ("2019/05/06", "2019-05-06", "/Date(ms)/"); today when it
     * cannot be read.
     */
    public static Date strToDateDorp(String date) {
        Date result = parse(date);
        return result != null ? result : new Date();
    }

    private static Date parse(String date) {
        if (date == null) return null;
        String text = date.trim();
        if (text.startsWith("/Date(") && text.length() >= 19) {
            try {
                return new Date(Long.parseLong(text.substring(6, 19)));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
