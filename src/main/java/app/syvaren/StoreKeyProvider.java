/*
 * Turns the key held in StoreParams into a non-null string for SyvaRen, through get() or the
 * static provideKey.
 */
package app.syvaren;

public final class StoreKeyProvider implements dagger.internal.Factory<String> {
    private final StoreParams module;

    public StoreKeyProvider(StoreParams module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideKey(module);
    }

    /**
     * The key returned here can be empty; SyvaRen then uses the default key.
     */
    public static String provideKey(StoreParams module) {
        String provided = module.getKey();
        // A null key is mapped to the empty string, so the check below passes and callers receive
        // "" rather than null.
        if (provided == null) {
            provided = "";
        }
        dagger.internal.Preconditions.checkNotNull(
                provided,
                "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

}
