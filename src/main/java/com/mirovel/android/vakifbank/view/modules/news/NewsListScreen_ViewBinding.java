/*
 * Binds a NewsListScreen to its layout. The constructor looks up five views by id and assigns them
 * to the screen's fields, failing if any view is missing or of the wrong type, and unbind sets
 * those fields back to null.
 */
package com.mirovel.android.vakifbank.view.modules.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.MirovelStateLayout;
import com.mirovel.android.vakifbank.util.view.searchtoolbar.SearchToolbar;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview.NewsListRecyclerView;

import cv.RefreshLayout;

public class NewsListScreen_ViewBinding implements Unbinder {
  /**
   * The first unbind nulls this, so a second call can be detected.
   */
  private NewsListScreen target;

  public NewsListScreen_ViewBinding(NewsListScreen target, View source) {
    this.target = target;

    // Each lookup names its field in the description, and that name appears in the error raised if
    // the view is missing or of another type.
    target.mirovelStateLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsList_mirovelStateLayout, "field 'mirovelStateLayout'", MirovelStateLayout.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.screenNewsList_searchToolbar, "field 'searchToolbar'", SearchToolbar.class);
    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenNewsList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
    target.newsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenNewsList_newsListRecyclerView, "field 'newsListRecyclerView'", NewsListRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsList_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsListScreen target = this.target;
    // A repeated unbind throws instead of clearing the fields of an already released screen again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelStateLayout = null;
    target.searchToolbar = null;
    target.mirovelToolbar = null;
    target.newsListRecyclerView = null;
    target.refreshLayout = null;
  }
}
