/*
 * Shows an analysis for one Symbol taken from the screen extras on two pager pages: a list view
 * and a bar view that both receive each LanviNo result. The permission needed to load it comes
 * straight from the extras or, when absent, from a RalriRaPresenter whose detail callback reads
 * the PRICE_ANALYSIS permission. Both paths end in loadAnalysis, which shows or hides a license
 * warning and starts a fresh LanviNoPresenter. A progress state is shown from construction until
 * the first analysis success or error. Pausing stops the analysis presenter and the symbol data
 * processor, and resuming refreshes the login-dependent license button and the symbol data.
 */
package com.mirovel.android.vakifbank.view.modules.lanvino;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNo;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.main.MainActivity;
import com.mirovel.android.vakifbank.view.modules.lanvino.recyclerview.LanviNoRecyclerView;
import com.mirovel.android.vakifbank.view.modules.symbol.dataview.SymbolDataViewProcessor;

import app.mirovel.core.MirovelCore;
import app.logging.LogFacade;
import lanvino.presenter.LanviNoListener;
import lanvino.presenter.LanviNoPresenter;
import ralrira.presenter.DetailView;
import ralrira.presenter.RalriRaPresenter;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;

import cv.ViewViewPager;

import org.parceler.Parcels;

public class LanviNoScreen extends BaseScreenView {
    /**
     * Current analysis presenter. It is null until loadAnalysis runs, and each later call stops
     * the old one and replaces it.
     */
    private LanviNoPresenter analysisRequest;
    /**
     * Pager positions of the table and graph pages, matching the order in which the constructor
     * adds them; onPageSelected and both tab click handlers rely on these values.
     */
    private int tableTabIndex = 0;
    private int graphTabIndex = 1;
    /**
     * Set from the extras or from the detail callback. loadAnalysis dereferences it, so it must be
     * non-null before that call.
     */
    private ModulePermission modulePermission;
    private LanviNoListener analysisListener = new LanviNoListener() {
        @Override
        public void onRequestError(UploadSnapshot uploadSnapshot) {
        }

        // Feeds the same result to both the list and bar views, then replaces the progress state
        // that has been shown since construction.
        @Override
        public void onSuccess(ResponseInfo ri, LanviNoBuilder requestBuilder, LanviNo lanviNo) {
            lanviNoRecyclerView_list.updateLanviNo(lanviNo);
            lanviNoRecyclerView_bar.updateLanviNo(lanviNo);
            mirovelStateLayout.showContent();
        }

        // Leaves the progress state here as well, so a failed load does not keep the screen in
        // progress, and then reports the service error.
        @Override
        public void onError(ResponseInfo ri, LanviNoBuilder requestBuilder) {
            mirovelStateLayout.showContent();
            showServiceError(ri);
        }
    };
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Swaps the tab container's two-segment background to mark the selected page; positions
        // other than the two tab indices leave it unchanged.
        @Override
        public void onPageSelected(int position) {
            if (position == tableTabIndex) {
                linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_1);
            } else if (position == graphTabIndex) {
                linearLayout_tabContainer.setBackgroundResource(R.drawable.background_two_segment_dark_2);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private DetailView detailListener = new DetailView() {
        @Override
        protected void updateSymbolData(UploadSnapshot uploadSnapshot) {
        }

        // Reacts only when the request builder changed. The PRICE_ANALYSIS permission from the
        // RalriRa result then triggers loadAnalysis. A null permission skips it, which leaves the
        // progress state shown.
        @Override
        protected void showDetail(ResponseInfo ri, RalriRa ralriRa, boolean isRequestBuilderChanged) {
            if (isRequestBuilderChanged) {
                LanviNoScreen lanviNoScreen = LanviNoScreen.this;
                lanviNoScreen.modulePermission = ralriRa.getPermission(PanelType.PRICE_ANALYSIS);
                if (LanviNoScreen.this.modulePermission != null) {
                    LanviNoScreen.this.loadAnalysis();
                }
            }
        }

        @Override
        protected void updateDetail(ResponseInfo ri) {
        }

        @Override
        protected void showError(ResponseInfo ri, String message) {
        }
    };
    @BindView(R.id.screenLanviNo_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenLanviNo_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenLanviNo_linearLayout_tab_container)
    LinearLayout linearLayout_tabContainer;
    @BindView(R.id.screenLanviNo_lanviNoRecyclerView_bar)
    LanviNoRecyclerView lanviNoRecyclerView_bar;
    @BindView(R.id.screenLanviNo_lanviNoRecyclerView_list)
    LanviNoRecyclerView lanviNoRecyclerView_list;
    @BindView(R.id.screenMyPage_relativeLayout_licenseDesc)
    RelativeLayout relativeLayout_licenseDesc;
    @BindView(R.id.screenLanviNo_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.screenMyPage_textView_licenseDesc)
    TextView textView_licenseDesc;
    @BindView(R.id.screenMyPage_textView_licenseDescButton)
    TextView textView_licenseDescButton;
    @BindView(R.id.screenLanviNo_viewPager)
    ViewViewPager viewViewPager;
    @BindView(R.id.screenLanviNo_view_listViewHeader)
    View view_listViewHeader;
    @BindView(R.id.screenLanviNo_layout_symbolData)
    View view_symbolData;
    private RalriRaPresenter ralriRaRequest;
    private SymbolDataViewProcessor symbolDataProcessor;
    private Symbol symbol;

    public LanviNoScreen(ScreenProperties viewProperties, Bundle screenExtras) {
        super(viewProperties, screenExtras);
        setContentAndBind(R.layout.screen_price_analysis);
        setupToolbar(this.mirovelToolbar);
        restoreBackNavigation();
        this.mirovelToolbar.setTitle(getContext().getString(R.string.Kademe_Analizi));
        // Pages are added table first, then graph, which is what gives tableTabIndex 0 and
        // graphTabIndex 1 their meaning.
        this.viewViewPager.getAdapter().addItem(getContext().getString(R.string.Tablo), R.id.screenLanviNo_frameLayout_listViewContainer).addItem(getContext().getString(R.string.Grafik), R.id.screenLanviNo_linearLayout_barViewContainer).notifyDataSetChanged();
        this.viewViewPager.addOnPageChangeListener(this.pageChangeListener);
        this.lanviNoRecyclerView_bar.setMode(LanviNoRecyclerView.DisplayMode.BAR);
        this.lanviNoRecyclerView_list.setMode(LanviNoRecyclerView.DisplayMode.LIST);
        this.lanviNoRecyclerView_list.setListViewHeader(this.view_listViewHeader);
        // Only analysisListener replaces this progress state. Without extras no request starts, so
        // it stays up.
        this.mirovelStateLayout.showProgress();
        if (screenExtras != null) {
            this.symbol = (Symbol) Parcels.unwrap(screenExtras.getParcelable("EXTRAS_SYMBOL"));
            // A permission passed in the extras lets the analysis load at once. Otherwise the
            // detail presenter is created, and its showDetail callback supplies the permission
            // later.
            if (screenExtras.containsKey("EXTRAS_MODULE_PERMISSION")) {
                this.modulePermission = (ModulePermission) Parcels.unwrap(screenExtras.getParcelable("EXTRAS_MODULE_PERMISSION"));
                loadAnalysis();
            } else {
                this.ralriRaRequest = RalriRaPresenter.create(this.symbol, this, this.detailListener);
                this.ralriRaRequest.getDetail().setEnabled(false);
                this.ralriRaRequest.getDetail().ignore(false);
            }
            // The symbol header is filled independently of the analysis request.
            this.symbolDataProcessor = SymbolDataViewProcessor.create(getActivity(), this.view_symbolData);
            this.symbolDataProcessor.showSymbol(this.symbol);
        }
        // The spinner is dismissed at once rather than when the response arrives. The refresh
        // itself runs only after loadAnalysis has created a presenter.
        this.swipeRefreshLayout.setOnRefreshListener(() -> {
            this.swipeRefreshLayout.setRefreshing(false);
            if (this.analysisRequest != null) {
                this.analysisRequest.refresh();
            }
        });
    }

    /**
     * Reads modulePermission without a null check, so callers set it first. It logs the warning,
     * updates the license banner, then stops any running presenter before creating and refreshing
     * a new one.
     */
    private void loadAnalysis() {
        LogFacade.error("LanviNoScreen", (Object) ("warning : " + this.modulePermission.getWarning()));
        showLicenseWarning(this.modulePermission, this.symbol);
        if (this.analysisRequest != null) {
            this.analysisRequest.stop();
        }
        this.analysisRequest = LanviNoPresenter.create(this.symbol, this.analysisListener, this.modulePermission);
        this.analysisRequest.refresh();
    }

    /**
     * The label depends on the trade session's login state. It is called on resume and whenever
     * the warning banner is shown, so the label follows the current session.
     */
    private void updateLicenseButton() {
        if (MirovelCore.getTradeSession().isLoggedIn()) {
            this.textView_licenseDescButton.setText(getString(R.string.Satin_Al));
        } else {
            this.textView_licenseDescButton.setText(getString(R.string.Giris_Yap));
        }
    }

    /**
     * Changing the page here also fires onPageSelected, which updates the tab background.
     */
    @OnClick({R.id.screenLanviNo_textView_tab_graph})
    public void onGraphClick() {
        this.viewViewPager.setCurrentItem(this.graphTabIndex);
    }

    /**
     * Logged-in users go to the license purchase flow. Otherwise the buy/sell tab is opened, but
     * only when the host is MainActivity; any other host does nothing.
     */
    @OnClick({R.id.screenMyPage_textView_licenseDescButton})
    public void onLicenseClicked() {
        if (MirovelCore.getTradeSession().isLoggedIn()) {
            openBuyLicense();
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onTabBuySellClick();
        }
    }

    /**
     * The null checks cover screens built without extras or whose permission has not yet arrived,
     * where neither object was created.
     */
    public void onScreenPause() {
        super.onScreenPause();
        if (this.analysisRequest != null) {
            this.analysisRequest.stop();
        }
        if (this.symbolDataProcessor != null) {
            this.symbolDataProcessor.stop();
        }
    }

    /**
     * Updates the license button for the current login state and restarts the symbol data updates
     * stopped in onScreenPause.
     */
    public void onScreenResume() {
        super.onScreenResume();
        updateLicenseButton();
        if (this.symbolDataProcessor != null) {
            this.symbolDataProcessor.refresh();
        }
    }

    @OnClick({R.id.screenLanviNo_textView_tab_table})
    public void onTableClick() {
        this.viewViewPager.setCurrentItem(this.tableTabIndex);
    }

    /**
     * Hides the banner when the warning is null or empty and returns before symbol is read, so
     * symbol is only used when there is a warning to show.
     */
    private void showLicenseWarning(ModulePermission modulePermission, Symbol symbol) {
        if (modulePermission.getWarning() == null || modulePermission.getWarning().length() <= 0) {
            this.relativeLayout_licenseDesc.setVisibility(View.GONE);
            return;
        }
        String viopWarning = "";
        // Example: for a symbol whose isViop() is false, viopWarning stays empty and the check
        // below falls back to the permission's warning. For an isViop() symbol whose label lookup
        // returns the key itself, the same fallback applies.
        if (symbol.isViop()) {
            viopWarning = MirovelCore.getConfiguration().getLabels().translateDefault("viop_price_analysis_permission");
        }
        // Fall back to the permission's own warning when no VIOP-specific text is configured
        if (viopWarning.isEmpty() || viopWarning.equals("viop_price_analysis_permission")) {
            viopWarning = modulePermission.getWarning();
        }
        this.textView_licenseDesc.setText(viopWarning);
        updateLicenseButton();
        this.relativeLayout_licenseDesc.setVisibility(View.VISIBLE);
    }
}
