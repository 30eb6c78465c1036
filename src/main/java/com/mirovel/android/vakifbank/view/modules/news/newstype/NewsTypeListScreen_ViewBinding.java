/*
 * Generated ButterKnife binding that fills the screen's toolbar and news type list fields from the
 * inflated layout, throwing if either required view is missing, and clears them on unbind.
 */
package com.mirovel.android.vakifbank.view.modules.news.newstype;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class NewsTypeListScreen_ViewBinding implements Unbinder {
    private NewsTypeListScreen target;

    public NewsTypeListScreen_ViewBinding(NewsTypeListScreen target, View source) {
        this.target = target;
        target.mirovelToolbar = (MirovelToolbar) Utils.findRequiredViewAsType(source, R.id.screenNewsTypeList_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
        target.newsTypeListRecyclerView = (NewsTypeListRecyclerView) Utils.findRequiredViewAsType(source, R.id.screenNewsTypeList_newsTypeListRecyclerView, "field 'newsTypeListRecyclerView'", NewsTypeListRecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsTypeListScreen target = this.target;
        // A second unbind sees target already null and throws IllegalStateException, so the
        // binding can be released only once.
        if (target != null) {
            this.target = null;
            target.mirovelToolbar = null;
            target.newsTypeListRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
