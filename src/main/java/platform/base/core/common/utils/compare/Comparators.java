/*
 * Compares two items by taking a string key from each through the extractor and comparing the
 * keys, either exactly or ignoring case.
 */
package platform.base.core.common.utils.compare;

import java.util.Comparator;

/**
 * Orders items by the string a KeyExtractor gives for each. Null keys are not handled, so they
 * make a comparison throw.
 */
public class Comparators<T> implements Comparator<T> {
    /**
     * Natural (case-sensitive) order of strings.
     */
    public static final Comparators<String> DEFAULT = new Comparators<>(new KeyExtractor<String>() {
        @Override
        public String getString(String item) {
            return item;
        }
    }, false);

    /**
     * Alias of DEFAULT: the same instance, not a second comparator.
     */
    public static final Comparators<String> STRING_COMPARATOR = DEFAULT;

    private final KeyExtractor<T> keyExtractor;
    private final boolean ignoreCase;

    private Comparators(KeyExtractor<T> keyExtractor, boolean ignoreCase) {
        this.keyExtractor = keyExtractor;
        this.ignoreCase = ignoreCase;
    }

    /**
     * Always compares case-sensitively; create is the way to get a case-insensitive comparator.
     */
    public static <T> Comparators<T> comparing(KeyExtractor<T> keyExtractor) {
        return new Comparators<>(keyExtractor, false);
    }

    public static <T> Comparators<T> create(KeyExtractor<T> keyExtractor, boolean ignoreCase) {
        return new Comparators<>(keyExtractor, ignoreCase);
    }

    @Override
    public int compare(T item1, T item2) {
        String key1 = keyExtractor.getString(item1);
        String key2 = keyExtractor.getString(item2);
        // Example with keys "a" and "B": the exact comparison gives a positive result ('a' 97
        // minus 'B' 66 is 31), while ignoring case gives a negative one ('a' before 'b').
        return ignoreCase ? key1.compareToIgnoreCase(key2) : key1.compareTo(key2);
    }
}
