/*
 * Input helpers for text fields. isEmail checks a whole string against one pattern, and
 * getTransMethod returns a display-only mapping from lower-case to upper-case letters.
 */
package com.velvivel.easy.util;

import android.text.method.ReplacementTransformationMethod;
import android.text.method.TransformationMethod;

import java.util.regex.Pattern;

public class FormatUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    /**
     * Shows typed letters upper-case; the field's text itself is left as typed.
     */
    public static TransformationMethod getTransMethod() {
        // Each char in getOriginal is replaced by the char at the same index in getReplacement, so
        // both arrays must stay aligned a-to-A.
        return new ReplacementTransformationMethod() {
            @Override
            protected char[] getOriginal() {
                return LOWER;
            }

            @Override
            protected char[] getReplacement() {
                return UPPER;
            }
        };
    }

    public static boolean isEmail(String text) {
        // A null text gives false.
        return text != null && EMAIL.matcher(text).matches();
    }
}
