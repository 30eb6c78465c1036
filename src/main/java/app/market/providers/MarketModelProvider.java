package app.market.providers;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataCollection;

public final class MarketModelProvider implements f.a.b<SymbolDataCollection> {


    /**
     * Returns the module's model after passing it to f.a.d_2.a with a message. The model is a new
     * empty collection each time.
     */
    public static SymbolDataCollection provideModel(MarketSymbolListModule module) {
        SymbolDataCollection provided = module.getModel();
        f.a.d_2.a(
                provided,
                "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

}
