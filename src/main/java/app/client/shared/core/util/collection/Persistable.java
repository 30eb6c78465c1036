package app.client.shared.core.util.collection;

import java.io.Serializable;

/**
 * Marker interface for persistable types.
 *
 * @param <T> the persisted type
 */
public interface Persistable<T> extends Serializable {}
