/*
 * Shows the detail screen for one instrument. The constructor reads a Symbol or a code from the
 * args Bundle and builds a RalriRaPresenter, which delivers RalriRa data to ralriRaCallback. The
 * first delivery builds the toolbar items and the view pager pages: data, then news if the
 * instrument has news, then analysis if any module is permitted. Later deliveries only refresh the
 * top view and the data list. The ralriRa field holds the latest delivery, and the click listeners
 * read it. Warrant searches are tagged "hasVarant" or "fromVarant", and varantListener reads that
 * tag back to decide what to do with the result.
 */
package com.mirovel.android.vakifbank.view.modules.symbol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.PanelType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolGroup2;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.ralrira.model.PricePoint;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.view.dialog.MirovelAlertDialog;
import com.mirovel.android.core.view.dialog.MirovelDialog;
import com.mirovel.android.core.view.dialog.MirovelListDialog;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.model.analysis.AnalysisModule;
import com.mirovel.android.vakifbank.navigation.modules.ralrira.RalriRaPresenterFactory;
import com.mirovel.android.vakifbank.warrant.WarrantFilterListener;
import com.mirovel.android.vakifbank.warrant.WarrantFilterPresenter;
import com.mirovel.android.vakifbank.model.configuration.Varant;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.OnToolbarViewClickListener;
import com.mirovel.android.vakifbank.util.view.toolbar.ToolbarMenuItemBuilder;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.alarm.AddAlarmView;
import com.mirovel.android.vakifbank.view.modules.analysis.AnalysisTypeRecyclerView;
import com.mirovel.android.vakifbank.view.modules.news.NewsDetailScreen;
import com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview.NewsListRecyclerView;
import com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview.RalriRaRecyclerView;
import com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview.RalriRaTopView;
import com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview.RalriRaTopViewCallback;
import com.mirovel.android.vakifbank.view.modules.symbolbroker.SymbolBrokerChartActivity;
import com.mirovel.android.vakifbank.view.modules.seldalix.SeldaLixScreen;
import com.mirovel.android.vakifbank.view.modules.symbolsettlement.SymbolSettlementActivity;
import com.mirovel.android.vakifbank.view.modules.technicalanalysis.TechnicalAnaylsisActivity;
import com.mirovel.android.vakifbank.view.modules.warrant.WarrantSymbolListScreen;
import com.mirovel.android.vakifbank.view.modules.warrant.filter.WarrantFilter;

import cv.ViewViewPager;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import app.logging.LogFacade;
import alarm.model.AlarmCaseType;
import e.a.a.a.alarm.AlarmPresenter;
import e.a.a.a.y.a.a.alarmadd.AlarmAddCallbacks;
import news3.request.News3ListMode;
import app.news.news3.News3ViewModel;
import app.news.news3.News3ViewModelListener;
import ralrira.presenter.DetailView;
import ralrira.presenter.RalriRaPresenter;

import org.parceler.Parcels;

import java.util.List;

public class RalriRaScreen extends BaseScreenView {

    // region Resources and Managers:
    private RalriRaPresenter symbolLoader;
    /**
     * Created only when args is non-null. It loads news lazily from the page listener in
     * setupViewPager and reports results to newsCallback.
     */
    private News3ViewModel newsRequestManager;
    /**
     * Created on every construction. Its search results come back in varantListener, carrying the
     * tag string passed to search().
     */
    private WarrantFilterPresenter varantManager;
    /**
     * Wraps the tab container view; it is given the pager only after all pages have been added.
     */
    private RalriRaTabViewProcessor tabViewProcessor;
    /**
     * Sends news alarms; success, failure and validation results arrive in alarmCallback.
     */
    private AlarmPresenter alarmManager;
    // endregion

    // region Fields:
    private Symbol symbol;
    /**
     * Latest detail delivered by ralriRaCallback. It is null until the first showDetail, so most
     * listeners return early or check it before use.
     */
    private RalriRa ralriRa;
    /**
     * Keeps the news request to one loadInitial per screen instance, however often the news tab is
     * selected.
     */
    private boolean newsLoaded = false;
    // endregion

    // region Views:
    private RalriRaRecyclerView dataRecyclerView;
    /**
     * Always created in setupViewPager but only added as a page when the instrument has news;
     * newsCallback draws into it.
     */
    private NewsListRecyclerView newsRecyclerView;
    // endregion

    // region Bind Views:
    @BindView(R.id.screenRalriRa_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenRalriRa_viewViewPager)
    ViewViewPager viewViewPager;
    // endregion

    // region Bind Views:
    @BindView(R.id.screenRalriRa_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenRalriRa_ralriRaTopView)
    RalriRaTopView ralriRaTopView;
    @BindView(R.id.layoutRalriRaTab_relativeLayout_tabContainer)
    View view_tabContainer;
    // endregion

    // region Constructors:
    public RalriRaScreen(ScreenProperties screenProperties, Bundle args) {
        super(screenProperties, args);
        // Inflates the layout and binds the annotated views; every use of a bound field below
        // depends on this running first.
        setContentAndBind(R.layout.screen_symbol_detail);
        setupToolbar(mirovelToolbar);
        restoreBackNavigation();
        mirovelToolbar.setOnToolbarViewClick(toolbarClickListener);
        varantManager = WarrantFilterPresenter.create(varantListener);
        // With null args, no presenter or news manager is created, so symbolLoader stays null; the
        // pause and resume hooks check for that.
        if (args != null) {
            if (args.containsKey("EXTRAS_SYMBOL")) {
                // Only this path fills the symbol field. It also starts a "hasVarant" search, so
                // the warrant button appears only when the search returns a result.
                symbol = Parcels.unwrap(args.getParcelable("EXTRAS_SYMBOL"));
                varantManager.search(symbol.getMobileCode(), "hasVarant");
                symbolLoader = RalriRaPresenter.create(new RalriRaPresenterFactory(
                        symbol, this, ralriRaCallback));
            } else if (args.containsKey("EXTRAS_SYMBOL_CODE")) {
                // Code-only path: symbol stays null, so later actions such as trade fall back to
                // ralriRa.
                symbolLoader = RalriRaPresenter.create(new RalriRaPresenterFactory(
                        args.getString("EXTRAS_SYMBOL_CODE"),
                        ralriRaCallback, this, false));
            } else if (args.containsKey("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION")) {
                // Same as the code path, except that true is passed as the factory's last argument
                // for the notification case.
                symbolLoader = RalriRaPresenter.create(new RalriRaPresenterFactory(
                        args.getString("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION"),
                        ralriRaCallback, this, true));
            }

            mirovelStateLayout.showProgress();
            newsRequestManager = News3ViewModel.create(this, newsCallback);
            newsRequestManager.setListener(newsCallback);
            symbolLoader.getDetail().ignore(false);
            mirovelStateLayout.showProgress();
            // Starts the quote feed. Its deliveries reach ralriRaCallback, which replaces the
            // progress view with content or with an error message.
            symbolLoader.openQuote();
        }
        // Runs whether or not args were given, because it only needs the bound tab container.
        tabViewProcessor = new RalriRaTabViewProcessor(view_tabContainer);
        ralriRaTopView.setCallback(ralriRaTopViewListener);
        alarmManager = AlarmPresenter.create();
        alarmManager.setAddCallback(alarmCallback);
    }
    // endregion

    // region Private Methods:

    private void setAddRemoveButtonType(RalriRa ralriRa) {
        // Removes any existing item 2 first. This method runs on the first bind and after every
        // list-dialog click, and without the removal the buttons would stack.
        if (mirovelToolbar.findMenuItem(2) != null) {
            mirovelToolbar.removeMenuItem(2);
        }
        // When the presenter does not allow adding to My Page, no item 2 is shown at all.
        if (symbolLoader.canAddToMyPage()) {
            boolean hasSymbolInMyPage = false;
            // The first group that already holds the instrument gives the remove icon and ends the
            // scan. Either icon is item 2, which opens the list dialog in toolbarClickListener.
            for (SymbolGroup2 group2 : MirovelCore.getUserCache().getMyPageList().getSymbolGroups()) {
                if (group2.hasSymbol(ralriRa)) {
                    ToolbarMenuItemBuilder builder = mirovelToolbar.createMenuItemBuilder();
                    builder.setItemId(2);
                    builder.setIconRes(R.drawable.icon_remove);
                    builder.setContentDescription("Çıkar");
                    builder.addToRight();
                    hasSymbolInMyPage = true;
                    break;
                }
            }
            // No group holds the instrument, so the add icon is shown instead.
            if (!hasSymbolInMyPage) {
                ToolbarMenuItemBuilder builder = mirovelToolbar.createMenuItemBuilder();
                builder.setItemId(2);
                builder.setIconRes(R.drawable.icon_action_add);
                builder.setContentDescription("Ekle");
                builder.addToRight();
            }
        }
    }

    @Override
    public void onScreenPause() {
        super.onScreenPause();
        // Hooks are forwarded only when a presenter exists, that is, when args held one of the
        // three keys.
        if (symbolLoader != null) {
            symbolLoader.reload();
        }
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        if (symbolLoader != null) {
            // Reopens the quote feed that was started in the constructor.
            symbolLoader.openQuote();
        }
    }

    //تنظیمات ViewPager
    private void setupViewPager(final RalriRa ralriRa) {
        // Pages are added in a fixed order: data, then news (if hasNews), then analysis (if any
        // module is permitted). So index 1 is the news page only when the instrument has news.
        dataRecyclerView = new RalriRaRecyclerView(getActivity());
        newsRecyclerView = new NewsListRecyclerView(getActivity());
        viewViewPager.addPage("Veri", dataRecyclerView);
        if (ralriRa.hasNews()) {
            viewViewPager.addPage("Haber", newsRecyclerView);
            newsRecyclerView.setCallback(newsListener);
            newsRecyclerView.setShowPrevious(false);
        }

        // The analysis page is added only when at least one module survives the permission filter.
        List<AnalysisModule> modules = AnalysisModule.filterByPermission(ralriRa);
        LogFacade.info("Jordan", modules.size());
        if (modules.size() > 0) {
            AnalysisTypeRecyclerView analysisTypeRecyclerView = new AnalysisTypeRecyclerView(getActivity());
            analysisTypeRecyclerView.setListener(analysisTypeListener);
            analysisTypeRecyclerView.setItems(modules);
            viewViewPager.addPage("Analiz", analysisTypeRecyclerView);
        }

        // Set after every page is added, so the tabs reflect the final page list.
        tabViewProcessor.setViewPager(viewViewPager);
        viewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking hasNews matters because, without news, the pages are data at 0 and
                // analysis at 1, and selecting analysis must not start a news load.
                if (ralriRa != null && ralriRa.hasNews() && position == 1) {
                    if (!newsLoaded) {
                        Group.NewsProperty newsProperty = null;
                        // If an underlying security is given and is not "-", news is fetched for
                        // that underlying symbol using its group's news settings. Otherwise news
                        // is fetched for the instrument itself using its own group's settings.
                        if (StringUtils.isNotEmpty((CharSequence) ralriRa.getUnderlyingSecurity())
                                && !ralriRa.getUnderlyingSecurity().equals("-")) {
                            Symbol symbol = MirovelCore.getSymbolCatalog()
                                    .findSymbol(ralriRa.getUnderlyingSecurity());
                            newsProperty = MirovelCore.getLabelData()
                                    .getGroupList().getGroup(symbol.getGroupId())
                                    .getNewsProperty();
                            newsRequestManager.getOptions().setSymbols(symbol.getCode());
                        } else {
                            newsProperty = MirovelCore.getLabelData()
                                    .getGroupList().getGroup(ralriRa.getGroupId())
                                    .getNewsProperty();
                            newsRequestManager.getOptions().setSymbols(ralriRa.getCode());
                        }

                        // Requests 15 items per load. Sources are set only when the chosen group
                        // defines a news property; otherwise the options keep their existing
                        // sources.
                        newsRequestManager.getOptions().setCount(15);
                        if (newsProperty != null) {
                            newsRequestManager.getOptions().setSources(newsProperty.getSources());
                        }
                        newsRequestManager.loadInitial();
                        // Set after the load starts, so swiping back to the news tab does not
                        // reload it.
                        newsLoaded = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });

    }

    /**
     * Called only for the first delivery, which keeps pages and toolbar items from being added
     * again on later updates.
     */
    private void bindToolbar(final RalriRa ralriRa) {
        mirovelToolbar.setTitle(ralriRa.getCode());

        // Uses isShow for visibility, while the click handler checks isPermitted. A shown but
        // unpermitted alarm button therefore ends in the permission warning.
        if (ralriRa.getPermission(PanelType.ALARM).isShow()) {
            ToolbarMenuItemBuilder itemBuilder = mirovelToolbar.createMenuItemBuilder();
            itemBuilder.setItemId(0);
            itemBuilder.setIconRes(R.drawable.icon_action_alarm);
            itemBuilder.setContentDescription("Alarm Ekle");
            itemBuilder.addToRight();
        }

        setAddRemoveButtonType(ralriRa);
        setupViewPager(ralriRa);
    }

    /**
     * Passes the current detail and its last price to the add-alarm screen, so ralriRa must
     * already be set.
     */
    private void openAddAlarm() {
        history().goTo(AddAlarmView.class)
                .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(ralriRa))
                .withExtraString("EXTRAS_PRICE", ralriRa.getLastPrice()).commit();
    }

    /**
     * The first call must have firData true, because dataRecyclerView is created in setupViewPager
     * through bindToolbar and is used right after.
     */
    private void bindDetail(boolean firData, RalriRa ralriRa) {

        if (firData) {
            bindToolbar(ralriRa);
        }

        ralriRaTopView.setDetail(firData, symbolLoader.canBuySell(), ralriRa);
        dataRecyclerView.setDetailData(ralriRa.getRalriRaDataList());

    }
    // endregion


    // region News:
    private NewsListRecyclerView.NewsListListener newsListener = new NewsListRecyclerView.NewsListListener() {
        @Override
        public void onNewsClick(News3Entity entity) {
            // Only entities with a content URL open the detail screen; other taps do nothing.
            if (StringUtils.isNotEmpty((CharSequence) entity.getContentUrl())) {
                history().goTo(NewsDetailScreen.class)
                        .withExtraParcelable("EXTRAS_NEWS_ENTITY", Parcels.wrap(entity))
                        .commit();
            }
        }

        // Left empty; the previous button is turned off with setShowPrevious(false) in
        // setupViewPager.
        @Override
        public void onPreviousClick(boolean force) {

        }
    };

    // region Toolbar
    protected void showListDialog(final RalriRa ralriRa) {
        // With no My Page groups, an alert is shown instead of an empty list.
        if (MirovelCore.getUserCache().getMyPageList().getSymbolGroups().size() == 0) {
            dialog().alert().content(R.string.Listeniz_bulunmamaktadir)
                    .positive(R.string.Tamam).show();
        } else {
            // Multi-choice list that stays open after each tap. The checkboxes start ticked for
            // groups that already hold the instrument.
            dialog().list(SymbolGroup2.class).title("Liste Seçiniz")
                    .items(MirovelCore.getUserCache().getMyPageList().getSymbolGroups(),
                            new MirovelListDialog.TextProvider<SymbolGroup2>() {
                                @Override
                                public CharSequence get(SymbolGroup2 input) {
                                    return input.getName();
                                }
                            }, new MirovelListDialog.SelectedProvider<SymbolGroup2>() {
                                @Override
                                public boolean isSelected(SymbolGroup2 group2) {
                                    return group2.hasSymbol(ralriRa);
                                }
                            })
                    .choiceMode(MirovelListDialog.ChoiceMode.MULTI_CHOICE)
                    .dismissOnItemClick(false).showCheckBox(true)
                    .onItemClick(new MirovelListDialog.OnItemClickListener<SymbolGroup2>() {
                        @Override
                        public void onItemClick(MirovelListDialog listDialog, SymbolGroup2 group2, int position) {
                            // Each tap toggles membership. A remove always succeeds and refreshes
                            // the cache. An add happens only if the group is below the label
                            // data's maximum size and addSymbol returns true; otherwise an alert
                            // is shown and nothing changes.
                            if (group2.hasSymbol(ralriRa)) {
                                group2.removeSymbol(ralriRa);
                                MirovelCore.getUserCache().refreshMyPageList();
                            } else if (group2.size() < MirovelCore.getLabelData().getMaxListSymbolCount()
                                    && group2.addSymbol(ralriRa)) {
                                MirovelCore.getUserCache().refreshMyPageList();
                            } else {
                                dialog().alert().content(R.string.Listenize_en_fazla_100___)
                                        .positive(R.string.Tamam).show();
                            }
                            // Runs after every tap, so the toolbar icon tracks membership across
                            // all groups while the dialog is still open.
                            setAddRemoveButtonType(ralriRa);
                        }
                    }).positive(R.string.Tamam).show();
        }
    }
    // endregion

    // region Listeners:
    private RalriRaTopViewCallback ralriRaTopViewListener = new RalriRaTopViewCallback() {

        @Override
        public void onBuyLicenseClick() {
            openBuyLicense();
        }

        @Override
        public void onDepthClick() {
            // A tap before the first detail arrives does nothing.
            if (ralriRa == null) {
                return;
            }
            final ModulePermission permission = ralriRa.getPermission(PanelType.DEPTH);
            // When permitted, the depth screen gets both the detail and the permission object;
            // otherwise the permission's warning text is shown.
            if (permission.isPermitted()) {
                history().goTo(SeldaLixScreen.class)
                        .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(ralriRa))
                        .withExtraParcelable("EXTRAS_MODULE_PERMISSION", Parcels.wrap(permission))
                        .commit();
            } else {
                showAlertMessage(permission.getWarning());
            }
        }

        @Override
        public void onWarrantClick() {
            if (ralriRa == null) {
                return;
            }
            // The result comes back in varantListener tagged "fromVarant".
            varantManager.search(ralriRa.getMobileCode(), "fromVarant");

        }

        @Override
        public void onTechnicalAnalysisClick() {
            if (ralriRa == null) {
                return;
            }
            // Technical analysis is started as a separate Activity. The detail is wrapped as a
            // Symbol so that the Symbol parceler is used.
            final ModulePermission permission = ralriRa.getPermission(PanelType.TECHNICAL_ANALYSIS);
            if (permission.isPermitted()) {
                Intent intent = new Intent(getContext(), TechnicalAnaylsisActivity.class);
                intent.putExtra("EXTRAS_SYMBOL", Parcels.wrap(Symbol.class, ralriRa));
                getContext().startActivity(intent);
            } else {
                showAlertMessage(permission.getWarning());
            }
        }

        @Override
        public void onTradeClick() {
            if (ralriRa == null) {
                return;
            }
            // Passes the symbol field, or ralriRa when the screen was opened with a code only.
            openTradeScreen(symbol != null ? symbol : ralriRa, null);
        }

    };


    private OnToolbarViewClickListener toolbarClickListener = new OnToolbarViewClickListener() {
        @Override
        public void onViewClick(int i, View view) {
            // The switch key is the toolbar item id: 0 is the alarm item from bindToolbar and 2 is
            // the add/remove item from setAddRemoveButtonType.
            switch (i) {
                case 0: {
                    if (ralriRa != null && ralriRa.getPermission(PanelType.ALARM).isPermitted()) {
                        // Instruments in the BIST group get a choice between a price alarm and a
                        // news alarm; all others go straight to the price alarm screen.
                        if (Group.BIST.getId().equals(ralriRa.getGroupId())) {
                            dialog().navigate().title(R.string.Alarm_Kur)
                                    .addItem(getString(R.string.Fiyat_Alarmi), new MirovelDialog.Listener() {
                                        @Override
                                        public void call(MirovelDialog dialog) {
                                            openAddAlarm();
                                        }
                                    }).addItem(getString(R.string.Haber_Alarmi), new MirovelDialog.Listener() {
                                @Override
                                public void call(MirovelDialog dialog) {
                                    // The news alarm is sent only after confirmation; its result
                                    // is handled by alarmCallback.
                                    final MirovelAlertDialog alertDialog = dialog().alert()
                                            .title(R.string.VakifBank)
                                            .content(ralriRa.getCode() + getString(R.string._hissesi_ile_ilgili_haberlerde_uyar_))
                                            .positive(R.string.Tamam, new MirovelDialog.Listener() {
                                                @Override
                                                public void call(MirovelDialog dialog) {
                                                    alarmManager.addNewsAlarm(ralriRa);
                                                }
                                            }).negative(R.string.Vazgec).show();
                                }
                            }).show();
                        } else {
                            openAddAlarm();
                        }
                    } else {
                        // This branch is also reached when ralriRa is null, and in that case
                        // the permission lookup throws.
                        showAlertMessage(ralriRa.getPermission(PanelType.ALARM).getWarning());
                    }
                    break;
                }
                case 2: {
                    showListDialog(ralriRa);
                    break;
                }
            }
        }
    };

    private WarrantFilterListener varantListener = new WarrantFilterListener() {
        @Override
        public void onFilterResult(boolean b, List<Varant> list, String s, String s1) {
            // Failed searches are ignored for both tags.
            if (b) {
                // Answer to the constructor's search: any success simply reveals the warrant
                // button.
                if ("hasVarant".equals(s1)) {
                    ralriRaTopView.showWarrantButton();
                } else if ("fromVarant".equals(s1)) {
                    // Answer to the top view's warrant tap. The first warrant found supplies the
                    // base filter for the warrant list screen; an empty result does nothing.
                    if (list.size() > 0) {
                        WarrantFilter filter = new WarrantFilter();
                        filter.setBase(varantManager.getVarantSymbol(list.get(0), symbol.getMobileCode()).getFilter());
                        history().goTo(WarrantSymbolListScreen.class)
                                .withExtraParcelable("PRE_FILTER", Parcels.wrap(filter))
                                .commit();
                    }
                }
            }
        }
    };

    private AnalysisTypeAdapter.OnItemClickListener analysisTypeListener = new AnalysisTypeAdapter.OnItemClickListener() {
        @Override
        public void clickItem(AnalysisModule analysisModule) {

            if (ralriRa != null) {
                // A module with no matching permission object does nothing when tapped.
                ModulePermission permission = ralriRa.getPermission(analysisModule.getPermission());
                if (permission != null) {
                    if (permission.isPermitted()) {
                        // The broker chart and settlement modules are started as Activities, and
                        // settlement also gets the permission. All other modules open their own
                        // screen class through history, with the detail and permission attached.
                        if (analysisModule == AnalysisModule.AKD_ANALYSIS) {
                            Intent intent = new Intent(getActivity(), SymbolBrokerChartActivity.class);
                            intent.putExtra("EXTRAS_SYMBOL", Parcels.wrap(Symbol.class, ralriRa));
                            getActivity().startActivity(intent);
                        } else if (analysisModule == AnalysisModule.SETTLEMENT) {
                            Intent intent = new Intent(getActivity(), SymbolSettlementActivity.class);
                            intent.putExtra("EXTRAS_SYMBOL", Parcels.wrap(Symbol.class, ralriRa));
                            intent.putExtra("EXTRAS_MODULE_PERMISSION", Parcels.wrap(permission));
                            getActivity().startActivity(intent);
                        } else {
                            history().goTo(analysisModule.getScreenClass())
                                    .withExtraParcelable("EXTRAS_SYMBOL", Parcels.wrap(ralriRa))
                                    .withExtraParcelable("EXTRAS_MODULE_PERMISSION", Parcels.wrap(ralriRa.getPermission(analysisModule.getPermission())))
                                    .commit();
                        }
                    } else {
                        showAlertMessage(permission.getWarning());
                    }
                }
            }
        }
    };


    private DetailView ralriRaCallback = new DetailView() {
        @Override
        protected void showDetail(ResponseInfo requestInfo, RalriRa data, boolean firstData) {
            // Stores the delivery before binding, so the listeners see the same data the screen
            // shows.
            mirovelStateLayout.showContent();
            ralriRa = data;
            bindDetail(firstData, data);
        }

        @Override
        protected void showError(ResponseInfo requestInfo, String msg) {
            // Replaces the whole content with the error message, including the progress view shown
            // during construction.
            mirovelStateLayout.showMessage().setMessage(msg);

        }

        @Override
        protected void onSymbolData(UploadSnapshot data) {
            // A new symbol snapshot puts the chart into its loading state until showList delivers
            // points.
            ralriRaTopView.getRalriRaChartView().showLoading();
        }

        @Override
        protected void updateDetail(ResponseInfo requestInfo) {
        }

        @Override
        protected void updateSymbolData(UploadSnapshot data) {
        }

        @Override
        protected void showList(ResponseInfo requestInfo, List<PricePoint> result) {
            // Price points replace the chart's loading state with the chart itself.
            ralriRaTopView.getRalriRaChartView().setChartData(result);
        }

        @Override
        protected void onDetail(ResponseInfo requestInfo) {
            super.onDetail(requestInfo);
            // Shows the chart-load failure text with a retry label in the chart area after the
            // presenter's default handling.
            ralriRaTopView.getRalriRaChartView().showMessage(("Grafik verisi yüklenemedi"), "Tekrar Dene", null);
        }
    };


    private News3ViewModelListener newsCallback = new News3ViewModelListener() {
        @Override
        public void showPage(ResponseInfo requestInfo, News3ListMode loadingMode, List<News3Entity> items, boolean isHasNext) {
            // An empty page shows the no-news message instead of an empty list.
            if (items.isEmpty()) {
                newsRecyclerView.showMessage().setMessage(getString(R.string.Haber_bulunamadi));
            } else {
                newsRecyclerView.showContent();
                newsRecyclerView.showNewsWithPrevious(items, isHasNext, false);
            }
        }

        @Override
        public void showItems(UploadSnapshot data, News3ListMode loadingMode) {
        }

        @Override
        public void showError(ResponseInfo requestInfo, News3ListMode loadingMode) {
            // No earlier success means the list has nothing to show, so the connection message is
            // shown.
            if (requestInfo.getSuccessCount() == 0) {//İlk defa bağlanıyorsa
                newsRecyclerView.showMessage().setMessage(getString(R.string.Baglantinizda_bir_sorunolustu___));
            } else {
                // After an earlier success, only a second consecutive connection failure restores
                // the content view; other errors leave the view as it is.
                if (requestInfo.getErrorCountSequential() == 2 && requestInfo.getRequestResult() == ErrorCode.FAIL_CONNECTION) {
                    newsRecyclerView.showContent();
                }
            }
        }


    };

    private AlarmAddCallbacks alarmCallback = new AlarmAddCallbacks() {
        @Override
        public void onError(UploadSnapshot data) {
            mirovelStateLayout.showProgress();
        }

        @Override
        public void onResponse(ResponseInfo requestInfo, String message) {
            mirovelStateLayout.showContent();
            // With a null or empty message the text ends in a period; otherwise a colon and a line
            // break are added, followed by the server message.
            String mss = message == null || message.isEmpty() ? "Haber alarmı eklenirken hata oluştu" + "." : "Haber alarmı eklenirken hata oluştu" + ":" + "\n" + message;
            showAlertMessage(mss);
        }

        @Override
        public void onSuccessResponse(ResponseInfo requestInfo, String message) {
            mirovelStateLayout.showContent();
            showAlertMessage("Haber alarmı eklendi.");

        }

        @Override
        public void onAlarmsLoaded(List<AlarmCaseType> types) {
            // Builds one line per reported case, each ending in a newline; VALUE_NOT_NUMBER and
            // VALUE_NOT_SET share one text. For example, [SYMBOL_NOT_SET, VALUE_NOT_SET] gives two
            // lines in a single dialog.
            mirovelStateLayout.showContent();
            StringBuilder builder = new StringBuilder();
            for (AlarmCaseType type : types) {
                switch (type) {
                    case VALUE_NOT_NUMBER: {
                        builder.append(getString(R.string.Gecerli_bir_fiyat_girilmedi));
                        builder.append("\n");
                        break;
                    }
                    case VALUE_NOT_SET: {
                        builder.append(getString(R.string.Gecerli_bir_fiyat_girilmedi));
                        builder.append("\n");
                        break;
                    }
                    case SYMBOL_NOT_SET: {
                        builder.append(getString(R.string.Sembol_secmediniz));
                        builder.append("\n");
                        break;
                    }
                    case ALARM_ITEM_NOT_SET: {
                        builder.append(getString(R.string.Beklenmedik_bir_hata_olustu));
                        builder.append("\n");
                        break;
                    }
                }
            }
            showDialogMessage(builder.toString());
        }
    };


    // endregion


}
