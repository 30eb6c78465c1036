/*
 * Binds the four views of NewsSearchResultScreen by id and clears them again. The constructor
 * looks up each required view with its expected type and assigns it to the screen's field. unbind
 * nulls the same fields and can run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.mirovel.android.vakifbank.view.modules.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview.NewsListRecyclerView;

import cv.RefreshLayout;

public class NewsSearchResultScreen_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which uses the null value to detect a repeated call.
     */
    private NewsSearchResultScreen target;

    public NewsSearchResultScreen_ViewBinding(NewsSearchResultScreen target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the given type. The quoted text names the
        // field in the failure message.
        target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsSearchResult_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
        target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenNewsSearchResult_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
        target.newsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenNewsSearchResult_newsListRecyclerView, "field 'newsListRecyclerView'", NewsListRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsSearchResult_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsSearchResultScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the screen's references to its views.
        target.mirovelStateLayout = null;
        target.mirovelToolbar = null;
        target.newsListRecyclerView = null;
        target.refreshLayout = null;
    }
}
