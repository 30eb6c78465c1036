/*
 * Loads settlement data for one symbol and relays the outcome to a SettlementListener through
 * runAsync from AsyncBase. A load starts in loadPermissions() or requestSettlement(), which fill
 * in the settlement request's parameters. When the permission data asks for definitions, the
 * definition request runs first and its success calls subscribe(); otherwise subscribe() runs at
 * once. A multi helper also reports to the same listener, with null in place of the response or
 * snapshot.
 */
package e.a.a.a.settlement.multi;

import app.mirovel.core.MirovelCore;
import app.client.shared.core.util.date.DateUtils;
import app.http.request.RequestScheduler;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.trade.config.LabelData;
import app.portfolio.performance.PerformanceReport;
import app.settings.request.CloudSelsaNoRequest;
import app.settings.request.CloudTraderListener;
import trade.settlement.SettlementParams;
import trade.settlement.SettlementRequest;
import trade.settlement.SettlementRequestListener;
import app.logging.AsyncBase;
import com.mirovel.android.core.configuration.model.ExchangeCodeList;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.configuration.model.Symbol;

public class SettlementPresenter extends AsyncBase {
    private CloudTraderListener definitionListener;
    private CloudSelsaNoRequest settlementDataSource;
    private MultiHelperListener helperListener;
    private SettlementMultiHelper helper;
    private SettlementListener listener;
    private SettlementRequestListener settlementDataListener;
    private SettlementRequest settlementData;
    private RequestScheduler requestScheduler;
    private LabelData permissions;
    private Symbol symbol;

    protected SettlementPresenter(RequestScheduler requestScheduler, SettlementRequest settlementRequest, CloudSelsaNoRequest definitionRequest, Symbol symbol, SettlementListener settlementListener, LabelData labelData, SettlementMultiHelper settlementMultiHelper) {
        // Each callback hands the listener call to runAsync; onFailure is relayed as
        // listener.onStart with its snapshot.
        this.settlementDataListener = new SettlementRequestListener() {
            @Override
            public void onFailure(final UploadSnapshot snapshot) {
                SettlementPresenter.this.runAsync(() -> SettlementPresenter.this.listener.onStart(snapshot));
            }

            @Override
            public void onSuccess(final ResponseInfo response, final PerformanceReport data) {
                SettlementPresenter.this.runAsync(() -> SettlementPresenter.this.listener.onComplete(response, data));
            }

            @Override
            public void onError(final ResponseInfo error) {
                SettlementPresenter.this.runAsync(() -> SettlementPresenter.this.listener.onError(error));
            }
        };
        // On the definition request, onError carries an UploadSnapshot relayed as
        // onDefinitionStart, onFailure carries a ResponseInfo relayed as onDefinitionError, and
        // onSuccess bypasses the listener and calls subscribe().
        this.definitionListener = new CloudTraderListener() {
            @Override
            public void onError(final UploadSnapshot snapshot) {
                SettlementPresenter.this.runAsync(() -> SettlementPresenter.this.listener.onDefinitionStart(snapshot));
            }

            @Override
            public void onSuccess(ResponseInfo response, ExchangeCodeList data) {
                SettlementPresenter.this.subscribe();
            }

            @Override
            public void onFailure(final ResponseInfo error) {
                SettlementPresenter.this.runAsync(() -> SettlementPresenter.this.listener.onDefinitionError(error));
            }
        };
        this.helperListener = new MultiHelperListener() {
            @Override
            public void onStart() {
                SettlementPresenter.this.runAsync(() -> SettlementPresenter.this.listener.onStart(null));
            }

            @Override
            public void onComplete(final PerformanceReport data) {
                SettlementPresenter.this.runAsync(() -> SettlementPresenter.this.listener.onComplete(null, data));
            }

            @Override
            public void onError() {
                SettlementPresenter.this.runAsync(() -> SettlementPresenter.this.listener.onError(null));
            }
        };
        this.symbol = symbol;
        this.requestScheduler = requestScheduler;
        this.settlementData = settlementRequest;
        this.settlementDataSource = definitionRequest;
        this.listener = settlementListener;
        this.permissions = labelData;
        DateUtils.tomorrow();
        // Listeners are attached here, before any public method can execute a request, so
        // callbacks from the first run already reach this presenter.
        this.settlementDataSource.setListener(this.definitionListener);
        this.settlementData.prepare(this.settlementDataListener);
        this.helper = settlementMultiHelper;
        settlementMultiHelper.setListener(this.helperListener);
    }

    // When definitions are required they are requested first; their success calls subscribe().
    private void startOrResume() {
        // Example: needsDefinitions() true runs the definition request, and subscription waits for
        // its onSuccess, so a definition failure leaves the settlement request unexecuted; false
        // subscribes immediately.
        if (this.permissions.needsDefinitions()) {
            this.requestScheduler.executeRequest(this.settlementDataSource);
        } else {
            subscribe();
        }
    }

    /**
     * Builds a presenter around a new SettlementModule; a null symbol or listener makes the
     * component's providers throw.
     */
    public static SettlementPresenter create(Symbol symbol, SettlementListener settlementListener) {
        SettlementPresenterComponent.Builder builder = SettlementPresenterComponent.builder();
        builder.setApp(MirovelCore.getModule());
        builder.setModule(new SettlementModule(symbol, settlementListener));
        return builder.build().get();
    }

    private void subscribe() {
        // The request is cancelled and then executed again, so each call restarts it; this is the
        // only place the settlement request is executed.
        this.requestScheduler.cancelRequest(this.settlementData);
        this.requestScheduler.executeRequest(this.settlementData);
    }

    /**
     * Takes effect only on the next requestSettlement() call, which copies the symbol into the
     * request parameters.
     */
    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    public void loadPermissions() {
        // Example: a FAST_SETTLEMENT permission whose params contain the key "delay" gives a
        // delayed request, while a missing permission or key gives a non-delayed one; the key's
        // value is never read.
        ModulePermission modulePermission = this.permissions.getModulePermissions().get(PanelType.FAST_SETTLEMENT);
        boolean z = true;
        if (modulePermission == null || !modulePermission.getParams().containsKey("delay")) {
            z = false;
        }
        requestSettlement(z);
    }

    public void requestSettlement(boolean isDelayed) {
        // The same parameter object is rewritten on every call, so the symbol, the LAST range and
        // the delay flag replace earlier values before the request runs again.
        SettlementParams params = this.settlementData.getParams();
        params.setSymbol(this.symbol);
        params.setRange(SettlementParams.Range.LAST);
        params.setDelayed(isDelayed);
        startOrResume();
    }
}
