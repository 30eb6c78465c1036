/*
 * Static helpers for null-tolerant emptiness and blankness tests, a placeholder-aware value test,
 * default substitution, web URL detection and folding of text for search. Several methods only
 * forward to another one, so they always behave the same as their target.
 */
package app.util;

import java.text.Normalizer;
import java.util.Locale;

/**
 * Text checks and conversions shared by the whole app. "-" is the placeholder the app shows for a
 * missing value, so it counts as no value in {@link #isPlaceholder} and {@link #hasValue}.
 */
public class StringUtils {
    private static final String PLACEHOLDER = "-";

    /**
     * Private, so the class is only used through its static methods.
     */
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isBlank(CharSequence text) {
        // trim removes only characters up to U+0020, so a string of non-breaking spaces is not
        // blank.
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean hasText(CharSequence text) {
        return isNotBlank(text);
    }

    public static boolean isPlaceholder(String text) {
        // isBlank returns true for null before trim is reached, so trim never runs on null; " - "
        // counts as a placeholder.
        return isBlank(text) || PLACEHOLDER.equals(text.trim());
    }

    public static boolean hasValue(String text) {
        return !isPlaceholder(text);
    }

    public static String valueOrDefault(String text, String defaultValue) {
        // Only null and "" take the default; "  " is returned unchanged.
        return isEmpty(text) ? defaultValue : text;
    }

    public static String orDefault(String text, String defaultValue) {
        return valueOrDefault(text, defaultValue);
    }

    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }

    public static String describe(String text) {
        return text;
    }

    public static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(Locale.ENGLISH);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Form used to compare and search text: Turkish and other accented letters folded to plain
     * lowercase Latin letters ("İŞ" and "is" are equal) and every run of white space made one
     * space. Null stays null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        // ı has no decomposition, so it is replaced first. NFD then splits İ and Ş into a base
        // letter and a mark, and \p{M}+ removes the mark: "İŞ  Yeri" becomes "is yeri".
        String folded = Normalizer.normalize(text.replace('ı', 'i'), Normalizer.Form.NFD)
                .replaceAll("\\p{M}+", "");
        return folded.toLowerCase(Locale.ENGLISH).replaceAll("\\s+", " ");
    }

    public static String normalizeForSearch(String text) {
        return normalize(text);
    }
}
