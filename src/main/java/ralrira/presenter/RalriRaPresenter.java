/*
 * Coordinates the symbol detail screen: it owns a QuotePresenter and a GraphPresenter, receives
 * their events through two inner listeners and forwards them to a DetailView through runAsync. The
 * constructor must register both listeners, since the sub-presenters drop events without one. A
 * loaded detail updates both sub-presenters, then uses the graph permission and the NewsFilter to
 * decide whether to request the chart or show a warning. reload, openGraph and openQuote each
 * first check the symbol through hasSymbol, which reports an error to the view when it is empty.
 */
package ralrira.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.NewsFilter;
import com.mirovel.android.core.modulesportal.ralrira.model.PricePoint;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;

import app.mirovel.core.MirovelCore;
import app.trade.config.LabelData;
import app.trade.config.UserCache;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.logging.AsyncBase;

import java.util.List;

/**
 * A presenter for {@link RalriRa}.
 *
 */
public class RalriRaPresenter extends AsyncBase {

    /**
     * When built by RalriRaComponent, both sub-presenters start with this same object. Their
     * updateSymbol replaces only their own field when it is empty, so an empty symbol here stays
     * empty after a detail load.
     */
    protected Symbol symbol;
    protected NewsFilter detailModel;
    protected DetailView view;
    protected LabelData accountInfo;
    protected QuotePresenter quotePresenter;
    protected GraphPresenter graphPresenter;

    /**
     * Create symbol detail presenter with single symbol detail and graph presenters.
     *
     * @param symbol
     * @param callback
     * @param detailModel
     * @param quotePresenter
     * @param graphPresenter
     */
    protected RalriRaPresenter(Symbol symbol, NewsFilter detailModel, DetailView callback, UserCache component, LabelData accountInfo, QuotePresenter quotePresenter, GraphPresenter graphPresenter) {
        this.symbol = symbol;
        this.detailModel = detailModel;
        this.view = callback;
        this.accountInfo = accountInfo;
        this.quotePresenter = quotePresenter;
        this.graphPresenter = graphPresenter;
        // detailCallback and symbolCallback are field initializers that have already run, so
        // non-null listeners are set here, replacing the ones the module supplied.
        quotePresenter.setListener(detailCallback);
        graphPresenter.setListener(symbolCallback);
    }

    /**
     * Symbol bilgielini tekrar yükler.
     */
    public void reload() {
        if (!hasSymbol()) return;
        quotePresenter.load();
    }

    public NewsFilter getDetail() {
        return detailModel;
    }

    /**
     * Creates new presenter.
     *
     * @param symbol
     * @param lifecycle
     * @param callback
     * @return
     */
    public static RalriRaPresenter create(Symbol symbol, LifecycleOwner lifecycle, DetailView callback) {
        ComponentProvider component = RalriRaComponent.builder().appComponent(MirovelCore.getModule()).module(new RalriRaModule(symbol, lifecycle, callback)).build();
        return component.get();
    }

    /**
     * Creates simple default symbol detail page for symbol.
     *
     * @param module
     * @return
     */
    public static RalriRaPresenter create(RalriRaModule module) {
        ComponentProvider component = RalriRaComponent.builder().appComponent(MirovelCore.getModule()).module(module).build();
        return component.get();
    }

    /**
     * Uygulama içerisinde ilgli sellembolun alış satışına izin verilip verilmediği bilgisini döndürür.
     *
     * @return true/false
     */
    public boolean canBuySell() {
        // Looks up the account group by the symbol's group id on every call; canAddToMyPage uses
        // the same lookup.
        return accountInfo.getGroupList().getGroup(symbol.getGroupId()).isCanBuySell();
    }

    /**
     * Uygulama içerisinde sembolün ekle/çıkar butonlarının gösterilmesine izin verilip verilmediği bilgisini döndürür.
     *
     * @return true/false
     */
    public boolean canAddToMyPage() {
        return accountInfo.getGroupList().getGroup(symbol.getGroupId()).isCanAddToMyPage();
    }

    /**
     * Aktif sembol boş mu kontrolü.
     *
     * @return hasSymbol
     */
    public boolean hasSymbol() {
        // Side effect: each call with an empty symbol schedules showError with a success
        // ResponseInfo and a fixed message. So every refused reload, openGraph or openQuote
        // reports to the view once.
        if (Symbol.isEmpty(symbol)) {
            runAsync(() -> {
                view.showError(ResponseInfo.ofSuccess(), "Seçili sembolün değerleri okunamadı.");
            });
            return false;
        }
        return true;
    }

    /**
     * Aktif sembolün grafik verileri yüklenir.
     */
    public void openGraph() {
        if (!hasSymbol()) return;
        graphPresenter.refresh();
    }

    /**
     * Aktif sembolün anlık verileri yüklenir.
     */
    public void openQuote() {
        if (!hasSymbol()) return;
        quotePresenter.subscribe();
    }

    /**
     * Symbol detail data table callback.
     */
    private QuoteListener detailCallback = new QuoteListener() {
        @Override
        public void onSymbolData(UploadSnapshot data) {
            // Events from QuotePresenter have already passed through its runAsync and are handed
            // on again through this presenter's runAsync.
            runAsync(() -> view.updateSymbolData(data));
        }

        @Override
        public void onDetailLoaded(ResponseInfo info, RalriRa detail, boolean isLoaded) {
            // Called directly, not through runAsync; onDetailLoaded itself schedules each view
            // call it makes.
            RalriRaPresenter.this.onDetailLoaded(info, detail, isLoaded);
        }

        @Override
        public void onError(ResponseInfo info, String errorMessage) {
            runAsync(() -> {
                view.showError(info, errorMessage);
            });
        }

        @Override
        public void onDetail(ResponseInfo info) {
            runAsync(() -> view.updateDetail(info));
        }
    };

    /**
     * Symbol graph callback.
     */
    private GraphListener symbolCallback = new GraphListener() {
        // Graph events go to the optional DetailView hooks, so a view that keeps the default empty
        // bodies ignores them.
        @Override
        public void onSymbolData(UploadSnapshot data) {
            runAsync(() -> {
                view.onSymbolData(data);
            });
        }

        @Override
        public void onDetailList(ResponseInfo info, List<PricePoint> data) {
            runAsync(() -> {
                view.showList(info, data);
            });
        }

        @Override
        public void onDetail(ResponseInfo info) {
            runAsync(() -> view.onDetail(info));
        }
    };

    /**
     * Symbol detail with graph callback.
     *
     * @param info
     * @param ralriRa
     * @param isLoaded
     */
    protected void onDetailLoaded(ResponseInfo info, RalriRa ralriRa, boolean isLoaded) {
        // The graph presenter is updated first, so its ChartRequest carries any delay value before
        // openGraph below runs refresh.
        graphPresenter.updateDetail(ralriRa);
        quotePresenter.updateSymbol(ralriRa);
        // Example: isShow true and isPermitted false go to the else branch and show a warning.
        // Both true, with isEnabled true and isLoaded false, request no chart and show no warning.
        if (ralriRa.getPermission(PanelType.GRAPH).isShow() && ralriRa.getPermission(PanelType.GRAPH).isPermitted()) {
            if (detailModel.isEnabled() && isLoaded) {
                openGraph();
            }
        } else {
            runAsync(() -> {
                view.showWarning(ralriRa.getPermission(PanelType.GRAPH).isShow(), ralriRa.getPermission(PanelType.GRAPH).getWarning());
            });
        }
        runAsync(() -> {
            // Always runs, whatever the permission, with isLoaded passed as the view's third
            // argument.
            view.showDetail(info, ralriRa, isLoaded);
        });
    }
}
