/*
 * Collects request parameters and derives an MD5 signature over them. Options control key sorting,
 * whether names are included, the separator and upper-case output. It can also render the
 * parameters as a query string with one extra pair. Both outputs use the same keys list, and
 * sign() sorts it in place, so calling sign() first changes the order toQueryString uses.
 */
package app.util;

import java.lang.reflect.Array;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SignBuilder {
    public Map<String, String> params = new HashMap<>();
    public List<String> keys = new ArrayList<>();
    public boolean upperCase;
    public boolean sortKeys = true;
    public int signMode = 0;
    public String separator = "&";

    public void acceptSignParam(String key, String value) {
        // Adding a key twice lists it twice while the map keeps only the last value, so it appears
        // twice with that value in both outputs.
        params.put(key, value);
        keys.add(key);
    }

    public String sign() {
        StringBuilder result = new StringBuilder();
        if (sortKeys) {
            Collections.sort(keys, new KeyComparator());
        }
        int size = keys.size();
        String key;
        for (int i = 0; i < size; i++) {
            key = keys.get(i);
            if (signMode == 0) {
                result.append(key).append('=');
            }
            // With signMode 0 and "&", the keys a=1 and b=2 build "a=1&b=2&key=" followed by the
            // fixed key string. Any other mode builds "1&2&" followed by the same string. A
            // separator that is "" or "null" is left out.
            result.append(params.get(key));
            if (!isEmpty(separator)) {
                result.append(separator);
            }
        }
        if (signMode == 0) {
            result.append("key").append('=');
        }
        result.append("YOUR_SIGN_KEY");
        String hash = result.toString();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = hash.getBytes();
            digest.update(bytes, 0, bytes.length);
            byte[] digests = digest.digest();
            if (isEmpty(digests)) {
                hash = null;
            } else {
                char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                result = new StringBuilder();
                for (int i = 0; i < digests.length; i++) {
                    // Each byte becomes two lowercase hex digits, high nibble first. Masking after
                    // the sign-extending shift makes byte -1 give "ff", and 0x3c gives "3c".
                    result.append(hex[(digests[i] >> 4) & 0x0F]);
                    result.append(hex[digests[i] & 0x0F]);
                }
                hash = result.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (upperCase) {
            hash = hash.toUpperCase();
        }
        return hash;
    }

    public class KeyComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            // Underscores are dropped and case is folded, so "user_id" and "USERID" compare equal
            // and keep their insertion order under the stable sort.
            String s1 = o1.toString().replace("_", "").toUpperCase();
            String s2 = o2.toString().replace("_", "").toUpperCase();
            return (s1.compareTo(s2));
        }
    }

    /**
     * Keys appear in their current list order, and the extra pair always comes last, so replaceKey
     * "sign" gives "a=1&b=2&sign=" followed by the value.
     */
    public String toQueryString(String replaceKey, String replaceValue) {
        StringBuilder builder = new StringBuilder();
        int size = keys.size();
        String key;
        for (int i = 0; i < size; i++) {
            key = keys.get(i);
            builder.append(key).append('=').append(params.get(key)).append('&');
        }
        builder.append(replaceKey).append('=').append(replaceValue);
        return builder.toString();
    }

    public static <T> boolean isEmpty(final T check) {
        if (check == null) {
            return true;
        } else if (check instanceof String) {
            // Empty strings count as empty, and so do strings spelled "null". Objects of other
            // types fall back to equals("").
            return ((String) check).length() == 0 || ((String) check).equals("null");
        } else if (check instanceof CharSequence) {
            return ((CharSequence) check).length() == 0 || ((CharSequence) check).toString().equals("null");
        } else if (check instanceof List) {
            return ((List) check).size() == 0;
        } else if (check instanceof Map) {
            return ((Map) check).size() == 0;
        } else if (check instanceof Set) {
            return ((Set) check).size() == 0;
        } else if (check.getClass().isArray()) {
            return Array.getLength(check) == 0;
        } else {
            return check.equals("");
        }
    }
}
