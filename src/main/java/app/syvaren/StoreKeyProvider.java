package app.syvaren;

public final class StoreKeyProvider implements f.a.b<String> {

    /**
     * The key returned here can be empty; SyvaRen then uses the default key.
     */
    public static String provideKey(StoreParams module) {
        String provided = module.getKey();
        f.a.d_2.a(
                provided,
                "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

}
