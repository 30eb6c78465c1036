/*
 * Holds the per-page inputs (lifecycle owner, listener, id, key, first-page flag) and the methods
 * that PageComponent's providers call to obtain the page's objects. createModel is the only method
 * with logic. The create methods build or fetch an object on each call, and the getters return the
 * stored values.
 */
package app.market.symbols.page;

import androidx.lifecycle.LifecycleOwner;

import app.client.shared.core.util.collection.IndexedItemList;
import app.market.providers.MyPageRequest;
import app.market.providers.MyPageRequestContract;
import app.settings.request.WatchlistLoader;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.TradeDefinitions;
import app.trade.config.UserCache;
import app.util.StringUtils;

import com.mirovel.android.core.configuration.model.FieldDefinition;

import signals.SignalListRequest;

public class PageModule {
    private PageDataListener listener;
    private Integer id;
    private String key;
    private LifecycleOwner lifecycleOwner;
    private boolean useFirstPage;

    /**
     * id is boxed from an int, so getId never returns null for a module built here.
     */
    public PageModule(LifecycleOwner lifecycleOwner, PageDataListener listener, int id, String key, boolean useFirstPage) {
        this.listener = listener;
        this.id = id;
        this.key = key;
        this.lifecycleOwner = lifecycleOwner;
        this.useFirstPage = useFirstPage;
    }

    public WatchlistLoader createModel(UserCache cache, LabelData marketSettings, TradeDefinitions tradeDefinitions, AppInfo appInfo) {
        // useFirstPage picks the primary column list; false picks the secondary one, which is what
        // PagePresenter.create always passes.
        IndexedItemList<FieldDefinition> selectedId = useFirstPage ? marketSettings.getPrimary().getColumns() : marketSettings.getSecondary().getColumns();
        WatchlistLoader.Builder builder = WatchlistLoader.create(cache, selectedId);
        // A null or empty key falls back to the broker id, e.g. key "" loads with
        // appInfo.getBrokerId(); the stored key itself is left unchanged.
        builder.withKey(StringUtils.isNullOrEmpty(this.key) ? appInfo.getBrokerId() : key);
        return builder.build();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public Integer getId() {
        return id;
    }

    public PageDataListener getListener() {
        return listener;
    }

    public RefreshSettings createSettings() {
        return new RefreshSettings();
    }

    public MyPageRequestContract createCache() {
        return MyPageRequest.create();
    }

    public String getKey() {
        return key;
    }

    public SignalListRequest createSignals() {
        return SignalListRequest.create();
    }
}
