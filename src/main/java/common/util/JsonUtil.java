/*
 * Gson serialization, plus random integers from one shared Random.
 */
package common.util;

import com.google.gson.Gson;

import java.util.Random;

public class JsonUtil {
    public static final Random random = new Random();

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * 返回[min, max)之间的随机整数
     */
    public static int randomInt(int min, int max) {
        // Needs max greater than min; e.g. (3, 5) returns 3 or 4.
        return min + random.nextInt(max - min);
    }
}
