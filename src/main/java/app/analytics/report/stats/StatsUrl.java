/*
 * Static helpers for report query text: a "type=" pair, UTF-8 URL-encoding of a value, and
 * URL-safe Base64 of a string's UTF-8 bytes.
 */
package app.analytics.report.stats;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 统计上报地址
 */
public class StatsUrl {
    public static String host = "stats.service.example";

    public static String build(String type) {
        // The type is not encoded, so build("x") gives "type=x".
        return "type=" + type;
    }

    public static String param(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw text if the charset is not supported.
            return s;
        }
    }

    public static String encode(String s) {
        // URL_SAFE uses - and _ instead of + and /, and NO_WRAP keeps the result on one line.
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
