/*
 * Shows news search results for one symbol. The constructor reads a news type and a symbol from
 * the extras, sets up a News3ViewModel with a count of 15, the symbol code and the group's news
 * sources, then starts the first load. Results come back through searchListener, which stops the
 * pull-to-refresh spinner and either fills the NewsListRecyclerView or puts a no-results or
 * connection message in the state layout. itemListener opens NewsDetailScreen for rows that have a
 * content URL and asks the view model for older items when the trailing row is tapped.
 * refreshListener re-runs the query, and it copes with searchController staying null when either
 * extra is missing.
 */
package com.mirovel.android.vakifbank.view.modules.news;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview.NewsListRecyclerView;

import cv.RefreshLayout;

import app.mirovel.core.MirovelCore;
import app.http.request.ErrorCode;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import app.logging.LogFacade;
import news3.request.News3ListMode;
import app.news.news3.News3ViewModel;
import app.news.news3.News3ViewModelListener;

import java.util.List;

import org.parceler.Parcels;

public class NewsSearchResultScreen extends BaseScreenView {

    @BindView(R.id.screenNewsSearchResult_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenNewsSearchResult_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenNewsSearchResult_newsListRecyclerView)
    NewsListRecyclerView newsListRecyclerView;
    @BindView(R.id.screenNewsSearchResult_refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * News Search screenindeki listedeki itemlerin click listenerdan geçer.
     */
    private NewsListRecyclerView.NewsListListener itemListener = new NewsListRecyclerView.NewsListListener() {
        @Override
        public void onNewsClick(News3Entity news) {
            // Rows without a content URL have nothing to open, so taps on them are ignored; the
            // adapter also hides the arrow icon on such rows.
            if (StringUtils.isNotEmpty(news.getContentUrl())) {
                Bundle b = new Bundle();
                // The entity travels as a Parceler wrapper. newsType is already set here, because
                // rows only appear after a load that the constructor starts only when newsType is
                // non-null.
                b.putParcelable("EXTRAS_NEWS_ENTITY", Parcels.wrap(news));
                b.putString("EXTRAS_NEWS_TITLE", newsType.getDesc());

                history()
                        .goTo(NewsDetailScreen.class)
                        .withExtras(b)
                        .commit();
            }
        }

        @Override
        public void onPreviousClick(boolean loadPrevious) {
            // loadPrevious is the hasMoreItems flag from the last showPage, passed back through
            // the adapter. When it is true, the trailing row turns into a spinner until the next
            // page redraws the list; otherwise the user is told there are no more news.
            if (loadPrevious) {
                newsListRecyclerView.showLoading();
                searchController.loadPrevious();
            } else {
                showAlertResource(R.string.Daha_fazla_haber_bulunmamaktadir);
            }
        }
    };
    /**
     * News Search Viewmodel dan yani sunucudan gelen datanın
     * kullanıcıya gösterildiği listener
     */
    private News3ViewModelListener searchListener = new News3ViewModelListener() {
        // Snapshot updates are not used; this screen reacts only to whole pages and errors.
        @Override
        public void showItems(UploadSnapshot snapshot, News3ListMode mode) {
        }

        @Override
        public void showPage(ResponseInfo result, News3ListMode mode, List<News3Entity> items, boolean hasMoreItems) {
            // The spinner is stopped on every page, whether it came from the first load, a pull to
            // refresh or a request for older items.
            refreshLayout.setRefreshing(false);

            if (items.size() > 0) {
                mirovelStateLayout.showContent();
                // hasMoreItems becomes the flag that the trailing row later hands to
                // onPreviousClick.
                newsListRecyclerView.showNews(items, hasMoreItems);
            } else {
                // An empty page replaces the list with the no-results message.
                if (items.size() == 0) {
                    mirovelStateLayout.showMessage()
                            .setMessage(getContext().getString(R.string.Aramaniza_uygun_sonuc_bulunamadi_));
                }
            }
        }

        @Override
        public void showError(ResponseInfo result, News3ListMode mode) {
            LogFacade.error("NewsSearchResultScreen", (Object) "onError");
            // Until some request has succeeded, the full-screen message replaces everything. After
            // that, only a connection failure reported as the second error in a row is shown, as a
            // dialog over the existing list; any other error is only logged.
            if (result.getSuccessCount() == 0) {
                mirovelStateLayout.showMessage().setMessage(getString(R.string.Baglantinizda_bir_sorunolustu___));
            } else {
                if (result.getErrorCountSequential() == 2) {
                    if (result.getRequestResult() == ErrorCode.FAIL_CONNECTION) {
                        mirovelStateLayout.showContent();
                        showDialogMessage(getString(R.string.Baglantinizda_bir_sorunolustu___));
                    }
                }
            }
        }
    };
    /**
     * News screenindeki refreshlayoutun listenerdur.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // searchController is null when the screen opened without both a news type and a
            // symbol, so there is nothing to reload and the spinner is just stopped.
            if (searchController != null) {
                searchController.refresh();
            } else {
                refreshLayout.setRefreshing(false);
            }
        }
    };
    /**
     * Read from the extras; its description becomes the title passed to the detail screen.
     */
    private NewsType newsType;
    /**
     * Created only when both a news type and a symbol were passed; it stays null otherwise.
     */
    private News3ViewModel searchController;

    public NewsSearchResultScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        // The views must be bound before the toolbar, the list callback and the state layout below
        // are touched.
        setContentAndBind(R.layout.screen_news_search_result);

        ButterKnife.bind(this);
        setupToolbar(mirovelToolbar);
        restoreBackNavigation();
        mirovelToolbar.setTitle(getContext().getString(R.string.ARAMA_SONUCLARI));
        newsListRecyclerView.setCallback(itemListener);
        mirovelStateLayout.showContent();

        // Without extras, the screen keeps the empty content state and gets no refresh listener.
        if (extras != null) {
            newsType = (NewsType) Parcels.unwrap(extras.getParcelable("BUNDLE_NEWS_TYPE"));
            Parcelable symbolParcelable = extras.getParcelable("BUNDLE_SYMBOL_ARRAY");
            // The listener is installed even when the query cannot run; in that case it only stops
            // the spinner.
            refreshLayout.setOnRefreshListener(refreshListener);

            if (newsType != null && symbolParcelable != null) {
                Symbol symbol = (Symbol) Parcels.unwrap(symbolParcelable);

                // The progress state stays until the view model reports a page or an error.
                mirovelStateLayout.showProgress();
                searchController = News3ViewModel.create(this, searchListener);
                // The count option is set before any load starts.
                searchController.getOptions().setCount(15);

                Group.NewsProperty newsProp;
                // When the symbol names an underlying security, the search uses that security's
                // code and its group's news sources instead of the symbol's own.
                if (StringUtils.isNotEmpty(symbol.getUnderlyingSecurity())) {
                    Symbol uSymbol = MirovelCore.getSymbolCatalog().findSymbol(symbol.getUnderlyingSecurity());
                    newsProp = MirovelCore.getLabelData().getGroupList()
                            .getGroup(uSymbol.getGroupId()).getNewsProperty();
                    searchController.getOptions().setSymbols(uSymbol.getCode());
                } else {
                    newsProp = MirovelCore.getLabelData().getGroupList()
                            .getGroup(symbol.getGroupId()).getNewsProperty();
                    searchController.getOptions().setSymbols(symbol.getCode());
                }
                // Sources are set only when the group defines a news property; otherwise the
                // options keep their existing sources.
                if (newsProp != null) {
                    searchController.getOptions().setSources(newsProp.getSources());
                }
                // The load runs last, so the count, symbols and sources are all in place first.
                searchController.loadInitial();

            } else {
                // A missing news type or symbol is shown as the no-results message rather than as
                // an error.
                mirovelStateLayout.showMessage().setMessage(getString(R.string.Aramaniza_uygun_sonuc_bulunamadi_));
            }
        }
    }

}
