/*
 * Small static helpers: a null check, an argument check, a Writer view over an Appendable through
 * Gson's Streams, US-locale date-time formats built from DateFormat style constants, and a guarded
 * accessor for the TTAdSdk ad manager.
 */
package app.util;

import com.google.gson.internal.Streams;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtils {
    /**
     * getAdManager throws a RuntimeException until this flag is true.
     */
    public static boolean initialized = false;

    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * Joins a date part and a time part with a space, so MEDIUM and SHORT give "MMM d, yyyy h:mm
     * a". Any style other than FULL, LONG, MEDIUM or SHORT throws IllegalArgumentException.
     */
    public static DateFormat getDateFormat(int dateStyle, int timeStyle) {
        String datePattern;
        switch (dateStyle) {
            case DateFormat.FULL:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case DateFormat.LONG:
                datePattern = "MMMM d, yyyy";
                break;
            case DateFormat.MEDIUM:
                datePattern = "MMM d, yyyy";
                break;
            case DateFormat.SHORT:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        String timePattern;
        switch (timeStyle) {
            case DateFormat.FULL:
            // FULL and LONG share one time pattern, and both end with the time zone.
            case DateFormat.LONG:
                timePattern = "h:mm:ss a z";
                break;
            case DateFormat.MEDIUM:
                timePattern = "h:mm:ss a";
                break;
            case DateFormat.SHORT:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }

        String pattern = datePattern + " " + timePattern;
        // A new instance is returned on each call. SimpleDateFormat is not thread-safe, so each
        // caller should use its own.
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static Writer asWriter(Appendable appendable) {
        return Streams.writerForAppendable(appendable);
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }
}
