package com.talnoro.coffeeworld.util;

public class RegexUtils {
    // Replaces the last match of the regex in the text.
    public static String replaceLast(String text, String regex, String replaceWith) {
        // Lookahead drops matches followed by another; ("a-b-c", "-", "+") gives "a-b+c".
        return text.replaceFirst("(?s)(?:" + regex + ")(?!.*?(?:" + regex + "))", replaceWith);
    }
}
