/*
 * Edits one symbol group in the user cache's my-page list, chosen by a key fixed at construction.
 * Changes go straight to the group. replaceSymbols and flush also call refreshMyPageList;
 * removeSymbol and canAddSymbol do not.
 */
package app.syvaren;

import app.mirovel.core.MirovelCore;
import app.logging.AsyncBase;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.UserCache;
import app.util.StringUtils;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolGroup2;

import java.util.List;

public class SyvaRen extends AsyncBase {
    protected UserCache storage;
    private LabelData config;
    private String cacheKey;

    protected SyvaRen(AppInfo appInfo, UserCache storage, LabelData config, StoreSource context, String key) {
        // A null or empty key falls back to the broker id, so the group used is the one named by
        // that id.
        String defaultKey = StringUtils.isEmpty(key) ? appInfo.getBrokerId() : key;
        this.storage = storage;
        this.cacheKey = defaultKey;
        this.config = config;
    }

    public static SyvaRen create(StoreSource context, String userKey) {
        SyvaRenFactory.SyvaRenBuilder builder = SyvaRenFactory.newBuilder();
        builder.setContext(MirovelCore.getModule());
        builder.setParams(new StoreParams(context, userKey));
        return builder.build().get();
    }

    public static SyvaRen createDefault() {
        SyvaRenFactory.SyvaRenBuilder builder = SyvaRenFactory.newBuilder();
        builder.setContext(MirovelCore.getModule());
        // A null source and an empty key make the constructor fall back to the broker id.
        builder.setParams(new StoreParams(null, ""));
        return builder.build().get();
    }

    public void removeSymbol(Symbol symbol) {
        getSymbolList().removeSymbol(symbol);
    }

    public void flush() {
        storage.refreshMyPageList();
    }

    public boolean canAddSymbol(Symbol symbol) {
        // Adds the symbol only while the group is below the configured maximum and returns
        // addSymbol's own answer; a full group returns false without trying to add.
        return getSymbolList().size() < config.getMaxListSymbolCount() && getSymbolList().addSymbol(symbol);
    }

    public void replaceSymbols(List<? extends Symbol> symbols) {
        getSymbolList().clear();
        getSymbolList().addSymbols(symbols);
        storage.refreshMyPageList();
    }

    public SymbolGroup2 getSymbolList() {
        return storage.getMyPageList().getSymbolGroup(cacheKey);
    }
}
