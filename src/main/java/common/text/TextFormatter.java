/*
 * Returns a new StringBuilder holding s; a null s throws NullPointerException.
 */
package common.text;

public class TextFormatter {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
