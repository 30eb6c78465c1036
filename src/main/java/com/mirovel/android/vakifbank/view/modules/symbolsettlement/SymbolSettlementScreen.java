/*
 * Shows settlement figures for one symbol: a summary, buyers, sellers and a custody distribution,
 * for a period the user picks from a list dialog. The constructor binds the views, reads the
 * symbol and permission from the extras, creates a presenter and asks it to load. The presenter
 * reports back through settlementListener, whose onComplete stores one PerformanceReport and
 * redraws. That report holds data for every period keyed by Period, so later period picks redraw
 * from it without a new request. A symbol returned from another screen triggers a fresh load.
 */
package com.mirovel.android.vakifbank.view.modules.symbolsettlement;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.theme.ThemePreferences;
import com.mirovel.android.vakifbank.theme.ThemeType;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.symbolsettlement.view.SymbolSettlementBottomView;
import com.mirovel.android.vakifbank.view.modules.symbolsettlement.view.SymbolSettlementTopView;

import app.http.request.body.UploadSnapshot;
import app.http.request.body.ResponseInfo;
import e.a.a.a.settlement.multi.SettlementPresenter;
import e.a.a.a.settlement.multi.SettlementListener;
import app.portfolio.performance.PerformanceReport;
import app.portfolio.performance.Period;
import app.logging.LogFacade;

import org.parceler.Parcels;

import theme.LinearLayout;

public class SymbolSettlementScreen extends BaseScreenView {

    @BindView(R.id.screenSymbolSettlement_symbolSettlementTopView)
    SymbolSettlementTopView symbolSettlementTopView;

    @BindView(R.id.screenSymbolSettlement_symbolSettlementBottomViewBuy)
    SymbolSettlementBottomView settlementBottomView_buy;
    @BindView(R.id.screenSymbolSettlement_symbolSettlementBottomViewSell)
    SymbolSettlementBottomView settlementBottomView_sell;
    @BindView(R.id.screenSymbolSettlement_symbolSettlementBottomViewSettlement)
    SymbolSettlementBottomView settlementBottomView_settlement;

    @BindView(R.id.screenSymbolSettlement_textView_periodText)
    TextView textView_periodText;
    @BindView(R.id.screenSymbolSettlement_textView_symbolCode)
    TextView textView_symbolCode;
    @BindView(R.id.screenSymbolSettlement_scrollView)
    ScrollView scrollView;

    @BindView(R.id.screenSymbolSettlement_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;

    @BindView(R.id.screenSymbolSettlement_linearLayout_topContainer)
    LinearLayout linearLayoutTopContainer;

    /**
     * Set from the extras and replaced in onScreenResult; the presenter is created with it and
     * told of later changes through setSymbol.
     */
    private Symbol symbol;
    /**
     * Stays null until the first onComplete; updateViews dereferences it, and onClickPeriod
     * refetches instead of redrawing while it is null.
     */
    private PerformanceReport settlementData;
    /**
     * Starts at DAILY, so the first label reads "GÜNLÜK" and the first draw uses the daily
     * entries.
     */
    private Period period = Period.DAILY;
    /**
     * Created only when the extras check in the constructor passes.
     */
    private SettlementPresenter presenter;

    /**
     * Maps presenter callbacks onto the state layout: both start callbacks show loading, and every
     * other callback returns to the content.
     */
    private SettlementListener settlementListener = new SettlementListener() {
        @Override
        public void onStart(UploadSnapshot uploadSnapshot) {
            mirovelStateLayout.showLoading();
        }

        @Override
        public void onDefinitionStart(UploadSnapshot uploadSnapshot) {
            mirovelStateLayout.showLoading();
        }

        @Override
        public void onComplete(ResponseInfo responseInfo, PerformanceReport performanceReport) {
            mirovelStateLayout.showContent();
            settlementData = performanceReport;
            updateViews();
        }

        @Override
        public void onDefinitionError(ResponseInfo responseInfo) {
            // A definition failure only reveals the content, with no alert and no stored report.
            mirovelStateLayout.showContent();
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            // Unlike onDefinitionError, a data failure also asks the user to try again; any
            // earlier report stays in settlementData.
            mirovelStateLayout.showContent();
            showAlertMessage("Veri alınırken bir hata oluştu, lütfen tekrar deneyiniz");
        }
    };

    public SymbolSettlementScreen(ScreenProperties properties, Bundle extras) {
        super(properties, extras);

        // Must run first, because it inflates the layout and binds the @BindView fields that every
        // later line touches.
        setContentAndBind(R.layout.screen_symbol_settlement);
        // All three conditions must hold: extras present, a non-null symbol parcel and the
        // permission key. Otherwise symbol and presenter stay null and no load starts, but the
        // layout below is still set up.
        if (extras != null && extras.getParcelable("EXTRAS_SYMBOL") != null && extras.containsKey("EXTRAS_MODULE_PERMISSION")) {
            symbol = Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL"));
            ModulePermission model = Parcels.unwrap(extras.getParcelable("EXTRAS_MODULE_PERMISSION"));
            presenter = SettlementPresenter.create(symbol, settlementListener);
            textView_periodText.setText(getPeriodLabel(period));
            textView_symbolCode.setText(symbol.getDisplayCode());

            // Each bottom view gets its header texts once here; updateViews later only feeds it
            // rows.
            settlementBottomView_buy.setSummary("Alıcılar", "Net", "Alıcılar");
            settlementBottomView_sell.setSummary("Satıcılar", "Net", "Satıcılar");
            settlementBottomView_settlement.setSummary("Saklama Dağ.", "Toplam", "Saklama Dağılımı");
            loadSettlement();
        }
        scrollView.setVerticalScrollbarPosition(0);
        mirovelStateLayout.showProgress();

        // The light theme paints the top container very_light_pink; any other theme uses
        // black_two.
        linearLayoutTopContainer.setBackgroundColor(ContextCompat.getColor(getContext(),
                (ThemePreferences.getCurrentTheme(getContext()) == ThemeType.LIGHT ? R.color.very_light_pink : R.color.black_two)));
    }

    /**
     * The outcome of presenter.loadPermissions arrives only through settlementListener, never as a
     * return value.
     */
    private void loadSettlement() {
        presenter.loadPermissions();
    }

    @OnClick(R.id.screenSymbolSettlement_imageButton_iconBack)
    protected void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.screenSymbolSettlement_linearLayout_periodContainer)
    protected void onClickPeriod() {
        // The dialog's second lambda decides which row shows as selected. It returns true only for
        // the label matching the current period; with period WEEKLY, only "Haftalık" is marked.
        // Labels in both switches must match the items array exactly, or a pick leaves period
        // unchanged.
        dialog()
                .list()
                .title("Periyot")
                .items(new String[]{
                                "Günlük",  /*0*/
                                "Haftalık",/*1*/
                                "Aylık",  /*2*/
                                "3 Aylık",/*3*/
                        },
                        s -> {
                            switch (s) {
                                case "Günlük":
                                    return period == Period.DAILY;
                                case "Haftalık":
                                    return period == Period.WEEKLY;
                                case "Aylık":
                                    return period == Period.MONTHLY;
                                case "3 Aylık":
                                    return period == Period.QUARTERLY;
                            }
                            return false;
                        })
                .onItemClick((dialog, s, position) -> {
                    // A pick redraws from the stored report, or refetches when no report has been
                    // stored yet.
                    boolean changedPeriod = false;
                    // The chosen period plays no part in this flag. With a report loaded, picking
                    // "Aylık" sets period to MONTHLY and the label to "AYLIK", and updateViews
                    // redraws from the MONTHLY entries without a request.
                    if (period == null || settlementData == null) {
                        changedPeriod = true;
                    }
                    switch (s) {
                        case "Günlük":
                            period = Period.DAILY;
                            break;
                        case "Haftalık":
                            period = Period.WEEKLY;
                            break;
                        case "Aylık":
                            period = Period.MONTHLY;
                            break;
                        case "3 Aylık":
                            period = Period.QUARTERLY;
                            break;
                    }
                    if (period != null) {
                        textView_periodText.setText(getPeriodLabel(period));
                        if (changedPeriod) {
                            loadSettlement();
                        } else {
                            updateViews();
                        }
                        // Each pick logs two events: a fixed one for the selection and one
                        // carrying the enum name, such as "MONTHLY".
                        LogFacade.logAction(SymbolSettlementScreen.class.getSimpleName(), "SettlementDateSelect", "PeriodSelect");
                        LogFacade.logAction(SymbolSettlementScreen.class.getSimpleName(), "SettlementPeriod", period.name());
                    }
                })
                .widthPercentage(0.4f)
                .positive(R.string.Kapat)
                .show();
    }

    /**
     * Precondition: settlementData is non-null. Summary, gainers and losers come from per-period
     * maps keyed by the current period, or by DAILY when it is null. The custody view always gets
     * the daily contributors, whatever period is picked. The scroll then returns to the top.
     */
    private void updateViews() {
        Period fixedPeriod = period != null ? period : Period.DAILY;
        symbolSettlementTopView.bindData(settlementData.getSummaryByPeriod().get(fixedPeriod));
        settlementBottomView_buy.setSettlementData(settlementData.getGainersByPeriod().get(fixedPeriod));
        settlementBottomView_sell.setSettlementData(settlementData.getLosersByPeriod().get(fixedPeriod));
        settlementBottomView_settlement.setSettlementData(settlementData.getDailyContributors());
        scrollView.smoothScrollTo(0,0);
    }

    @Override
    public void onScreenResult(Bundle result) {
        super.onScreenResult(result);
        // A returned bundle with a new symbol restarts the flow: label, presenter symbol and
        // progress state are updated before the reload. The old report stays in settlementData
        // until onComplete replaces it.
        if (result != null && result.containsKey("EXTRAS_SYMBOL")) {
            symbol = Parcels.unwrap(result.getParcelable("EXTRAS_SYMBOL"));
            textView_symbolCode.setText(symbol.getDisplayCode());
            presenter.setSymbol(symbol);
            mirovelStateLayout.showProgress();
            presenter.loadPermissions();
        }
    }

    /**
     * Maps a period to its upper-case header label. A null argument throws NullPointerException at
     * the switch, and any constant not listed yields an empty string.
     */
    private String getPeriodLabel(Period period) {
        switch (period) {
            case DAILY:
                return "GÜNLÜK";
            case WEEKLY:
                return "HAFTALIK";
            case MONTHLY:
                return "AYLIK";
            case QUARTERLY:
                return "3 AYLIK";
        }
        return "";
    }
}
