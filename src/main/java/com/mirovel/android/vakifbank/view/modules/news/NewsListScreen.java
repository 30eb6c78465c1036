/*
 * Lists the news of one NewsType, passed in the bundle, with paging, pull-to-refresh and a symbol
 * search toolbar. A News3ViewModel loads pages of 15, filtered by the type's sources and category,
 * and reports back through newsCallback, which drives the state layout and the recycler view.
 * Tapping an item that has a content URL opens NewsDetailScreen with the entity and the type's
 * description. Submitting a search sends the first found symbol and the current type to
 * NewsSearchResultScreen. Symbol lookups run as the query changes and are limited to the group and
 * serial codes set in the constructor.
 */
package com.mirovel.android.vakifbank.view.modules.news;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.configuration.model.StockType;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchOptions;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResult;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.searchtoolbar.SearchToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview.NewsListRecyclerView;

import cv.RefreshLayout;

import app.client.shared.core.util.collection.DefaultArrayList;
import app.http.request.ErrorCode;
import app.http.request.body.ResponseInfo;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import app.news.news3.News3ViewModel;
import app.news.news3.News3ViewModelListener;
import news3.request.News3ListMode;

import org.parceler.Parcels;

import java.util.List;

public class NewsListScreen extends BaseScreenView {

    @BindView(R.id.screenNewsList_mirovelStateLayout)
    MirovelStateLayout mirovelStateLayout;
    @BindView(R.id.screenNewsList_searchToolbar)
    SearchToolbar searchToolbar;
    @BindView(R.id.screenNewsList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;
    @BindView(R.id.screenNewsList_newsListRecyclerView)
    NewsListRecyclerView newsListRecyclerView;
    @BindView(R.id.screenNewsList_refreshLayout)
    RefreshLayout refreshLayout;

    private News3ViewModel newsLoader;
    private SymbolSearchManager symbolSearcher;

    /**
     * Set by loadNewsType. It is read later for the title passed to detail screens and for the
     * type sent with a search.
     */
    private NewsType newsType;

    public NewsListScreen(ScreenProperties properties, Bundle bundle) {
        super(properties, bundle);
        setContentView(R.layout.screen_news_list);
        ButterKnife.bind(this);
        setupToolbar(mirovelToolbar);
        restoreBackNavigation();

        new DefaultArrayList<>(NewsType.EMPTY);

        refreshLayout.setOnRefreshListener(refreshCallback);
        newsListRecyclerView.setCallback(itemClickListener);

        searchToolbar.setCallback(searchCallback);
        searchToolbar.setHint(R.string.Aramak_istediginiz_sembolu_giriniz);

        newsLoader = News3ViewModel.create(this, newsCallback);
        // The page size is 15 for the first load, and onPreviousClick sets it to 15 again after
        // each loadPrevious call.
        newsLoader.getOptions().setCount(15);

        symbolSearcher = SymbolSearchManager.create(symbolSearchCallback);

        // Symbol search is limited to the BIST group and four stock serial codes, so the toolbar
        // lists only symbols that match these.
        SearchOptions options = symbolSearcher.getSearchOptions();
        options.addGroup(Group.BIST);
        options.addSerialCode(StockType.NEW);
        options.addSerialCode(StockType.OLD);
        options.addSerialCode(StockType.PRIMARY_NEW);
        options.addSerialCode(StockType.PRIMARY_OLD);

        if (bundle != null) {
            // The toolbar title and the loaded filters both come from this one NewsType.
            NewsType type = Parcels.unwrap(bundle.getParcelable("BUNDLE_NEWS"));
            mirovelToolbar.setTitle(type.getDesc());
            loadNewsType(type);
        }
    }

    @Override
    public void onScreenPause() {
        super.onScreenPause();
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
    }

    private void loadNewsType(NewsType newsType) {
        // The full progress view stays up until showPage replaces it or showError replaces it on
        // its first branch.
        mirovelStateLayout.showProgress();

        this.newsType = newsType;
        newsLoader.getOptions().setSources(newsType.getSources()).setCategories(newsType.getCategory());
        newsLoader.loadInitial();
    }

    private News3ViewModelListener newsCallback = new News3ViewModelListener() {

        @Override
        public void showItems(UploadSnapshot snapshot, News3ListMode mode) {
        }

        @Override
        public void showPage(ResponseInfo responseInfo, News3ListMode mode, List<News3Entity> models, boolean hasMore) {
            // An empty page replaces the whole list with a message, even when earlier pages were
            // shown.
            refreshLayout.setRefreshing(false);
            if (models.isEmpty()) {
                mirovelStateLayout.showMessage().setMessage(getString(R.string.Haber_bulunamadi));
            } else {
                mirovelStateLayout.showContent();
                // The recycler view receives hasMore together with the page. onPreviousClick later
                // gets a hasMore flag back to decide whether to load more.
                newsListRecyclerView.showNews(models, hasMore);
            }
        }

        @Override
        public void showError(ResponseInfo responseInfo, News3ListMode mode) {
            refreshLayout.setRefreshing(false);
            // With no successful response yet, the whole screen becomes an error message. After
            // some success, only the second consecutive connection failure shows a dialog over the
            // content. For example, a success count of 3 with 2 sequential FAIL_CONNECTION errors
            // shows the dialog, while 1 or 3 sequential errors change nothing beyond stopping the
            // refresh indicator.
            if (responseInfo.getSuccessCount() == 0) {
                mirovelStateLayout.showMessage().setMessage(getString(R.string.Baglantinizda_bir_sorunolustu___));
            } else if (responseInfo.getErrorCountSequential() == 2 && responseInfo.getRequestResult() == ErrorCode.FAIL_CONNECTION) {
                mirovelStateLayout.showContent();
                showDialogMessage(getString(R.string.Baglantinizda_bir_sorunolustu___));
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshCallback = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reloads with the same options. showPage or showError then stops the spinner.
            newsLoader.refresh();
        }
    };

    private NewsListRecyclerView.NewsListListener itemClickListener = new NewsListRecyclerView.NewsListListener() {
        @Override
        public void onNewsClick(News3Entity model) {

            // Taps on items whose content URL has no text do nothing.
            if (StringUtils.hasText((CharSequence) model.getContentUrl())) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXTRAS_NEWS_ENTITY", Parcels.wrap(model));
                bundle.putString("EXTRAS_NEWS_TITLE", newsType.getDesc());

                history().goTo(NewsDetailScreen.class)
                        .withExtras(bundle)
                        .commit();
            }
        }

        @Override
        public void onPreviousClick(boolean hasMore) {
            // When hasMore is false, no request is made and an alert is shown instead.
            if (hasMore) {
                newsListRecyclerView.showLoading();
                newsLoader.loadPrevious();
                newsLoader.getOptions().setCount(15);
            } else {
                showAlertResource(R.string.Daha_fazla_haber_bulunmamaktadir);
            }
            applySoftInputMode();
        }
    };

    private SymbolSearchManager.Callback symbolSearchCallback = new SymbolSearchManager.Callback() {
        @Override
        public void onResults(List<SymbolSearchItem> items, SearchResult result) {
            super.onResults(items, result);
            // The results are paired with the query taken from the result itself, not with the
            // toolbar's current text.
            searchToolbar.showResults(result.getQuery(), items);
        }
    };

    private SearchToolbar.SearchToolbarCallback searchCallback = new SearchToolbar.SearchToolbarCallback() {
        @Override
        public void onFocused() {

        }

        @Override
        public void onQueryChanged(String query) {
            // Each change of the query starts a new symbol search, whose results come back through
            // symbolSearchCallback.
            symbolSearcher.search(query);
        }

        @Override
        public void onSearchClick() {
            searchToolbar.clearSearch();
        }

        @Override
        public void onSearch(String query, List<SymbolSearchItem> items) {
            // The search field is cleared whether the search then navigates or shows an alert.
            searchToolbar.clearSearch();

            // Only the first search result is used; an empty list shows the alert.
            if (!items.isEmpty() && items.get(0) != null) {
                applySoftInputMode();
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_NEWS_TYPE", Parcels.wrap(newsType));
                bundle.putParcelable("BUNDLE_SYMBOL_ARRAY", Parcels.wrap(items.get(0)));
                history().goTo(NewsSearchResultScreen.class)
                        .withExtras(bundle)
                        .commit();
            } else {
                showAlertResource(R.string.Aramaniza_uygun_sonuc_bulunamadi_);
            }
        }
    };
}
