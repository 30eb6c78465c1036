package app.market.providers;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

public final class MarketModelProvider implements dagger.internal.Factory<SymbolDataCollection> {
    private final MarketSymbolListModule module;

    public MarketModelProvider(MarketSymbolListModule module) {
        this.module = module;
    }

    @Override
    public SymbolDataCollection get() {
        return provideModel(module);
    }


    /**
     * Returns the module's model after passing it to Preconditions.checkNotNull with a message. The model is a new
     * empty collection each time.
     */
    public static SymbolDataCollection provideModel(MarketSymbolListModule module) {
        SymbolDataCollection provided = module.getModel();
        dagger.internal.Preconditions.checkNotNull(
                provided,
                "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

}
