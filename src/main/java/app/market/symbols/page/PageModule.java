package app.market.symbols.page;

import androidx.lifecycle.k_2;

import app.market.providers.MyPageRequest;
import app.market.providers.MyPageRequestContract;
import app.settings.request.WatchlistLoader;
import app.trade.config.AppInfo;
import app.trade.config.LabelData;
import app.trade.config.TradeDefinitions;
import app.trade.config.UserCache;
import app.util.StringUtils;

import signals.SignalListRequest;

/**
 * Per-page values and factories for PageComponent.
 */
public class PageModule {
    private PageDataListener listener;
    private Integer id;
    private String key;
    private k_2 lifecycleOwner;
    private boolean useFirstPage;

    public PageModule(k_2 lifecycleOwner, PageDataListener listener, int id, String key, boolean useFirstPage) {
        this.listener = listener;
        this.id = id;
        this.key = key;
        this.lifecycleOwner = lifecycleOwner;
        this.useFirstPage = useFirstPage;
    }

    public WatchlistLoader createModel(UserCache cache, LabelData marketSettings, TradeDefinitions tradeDefinitions, AppInfo appInfo) {
        // useFirstPage picks the primary page id, otherwise the secondary one.
        String selectedId = useFirstPage ? marketSettings.getPrimary().getValue() : marketSettings.getSecondary().getValue();
        WatchlistLoader.Builder builder = WatchlistLoader.create(cache, selectedId);
        // A null or empty key falls back to the app default key, as in PagePresenter.
        builder.withKey(StringUtils.isNullOrEmpty(this.key) ? appInfo.getDefaultKey() : key);
        return builder.build();
    }

    public k_2 getLifecycleOwner() {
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
        return SignalListRequest.joinedFields();
    }
}
