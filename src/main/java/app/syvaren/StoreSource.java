package app.syvaren;

/**
 * Marker type for the source passed to a symbol store.
 */
public interface StoreSource {

}
