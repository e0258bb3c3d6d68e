// Stand-in for com.veni.tools (DataUtils): blank-string and mobile-number checks.
package com.veni.tools.util;

public class DataUtils {
    public static boolean isNullString(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s.trim());
    }

    public static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
