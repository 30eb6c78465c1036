/*
 * Lists the available news types and opens NewsListScreen for the one tapped. The constructor
 * binds the layout, sets the toolbar, attaches the click listener and asks a NewsPresenter to
 * refresh. The presenter's callback copies the delivered types into newsTypes and pushes them to
 * the recycler view, and the chosen NewsType travels to the next screen parcelled under the
 * BUNDLE_NEWS key.
 */
package com.mirovel.android.vakifbank.view.modules.news.newstype;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;
import com.mirovel.android.vakifbank.view.modules.news.NewsListScreen;

import app.news.types.NewsPresenter;
import app.news.types.NewsTypesCallback;
import app.client.shared.core.util.collection.DefaultArrayList;

import java.util.List;

import org.parceler.Parcels;

public class NewsTypeListScreen extends BaseScreenView {
    private NewsTypesCallback newsTypesCallback = new NewsTypesCallback() {
        @Override
        public void showNewsTypes(List<NewsType> newsTypeList) {
            NewsTypeListScreen.this.newsTypes.clear();
            NewsTypeListScreen.this.newsTypes.addAll(newsTypeList);
            NewsTypeListScreen.this.newsTypeListRecyclerView.updateItems(NewsTypeListScreen.this.newsTypes);
        }
    };
    private List<NewsType> newsTypes;
    private NewsPresenter newsTypeLoader;
    /**
     * Navigation goes through history(): the chosen type is wrapped with Parceler and committed as
     * the extras of a NewsListScreen entry.
     */
    private NewsTypeClickListener typeClickListener = type -> {
        final Bundle extras = new Bundle();
        extras.putParcelable("BUNDLE_NEWS", Parcels.wrap(type));
        history()
                .goTo(NewsListScreen.class).withExtras(extras)
                .commit();
    };

    @BindView(R.id.screenNewsTypeList_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    @BindView(R.id.screenNewsTypeList_newsTypeListRecyclerView)
    NewsTypeListRecyclerView newsTypeListRecyclerView;

    public NewsTypeListScreen(ScreenProperties viewProperties, Bundle screenExtras) {
        super(viewProperties, screenExtras);
        setContentAndBind(R.layout.screen_news_type_list);
        setupToolbar(this.mirovelToolbar);
        this.mirovelToolbar.setTitle((int) R.string.HABERLER);
        this.newsTypeListRecyclerView.setOnNewsTypeClickListener(this.typeClickListener);
        // newsTypes is created before the presenter refreshes, because the callback dereferences
        // it when types arrive.
        this.newsTypes = new DefaultArrayList<>(NewsType.EMPTY);
        this.newsTypeLoader = NewsPresenter.create(this.newsTypesCallback);
        this.newsTypeLoader.refresh();
    }
}
