package platform.base.core.common.utils.compare;

/**
 * Gives the string by which an item is ordered.
 */
public interface KeyExtractor<T> {
    String getString(T item);
}
