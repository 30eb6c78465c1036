/*
 * Generated ButterKnife binding for NewsCategoryViewHolder. It fills textView_name from the row
 * layout and puts a debouncing click listener on the row container that calls onNewsCategoryClick.
 * It keeps that container so unbind can detach the listener.
 */
package com.mirovel.android.vakifbank.view.modules.news.newstype;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class NewsTypeListAdapter$NewsCategoryViewHolder_ViewBinding implements Unbinder {
    private NewsTypeListAdapter.NewsCategoryViewHolder target;
    private View viewContainer;

    public NewsTypeListAdapter$NewsCategoryViewHolder_ViewBinding(final NewsTypeListAdapter.NewsCategoryViewHolder target, View source) {
        this.target = target;
        target.textView_name = (TextView) Utils.findRequiredViewAsType(source, R.id.rowSingleText_textView_text, "field 'textView_name'", TextView.class);
        // The container is looked up only for its click and is not assigned to the holder, so it
        // is held here for unbind.
        View view = Utils.findRequiredView(source, R.id.rowSingleText_relativeLayout_container, "method 'onNewsCategoryClick'");
        this.viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onNewsCategoryClick();
            }
        });
    }

    public void unbind() {
        NewsTypeListAdapter.NewsCategoryViewHolder target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target != null) {
            this.target = null;
            target.textView_name = null;
            this.viewContainer.setOnClickListener(null);
            this.viewContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
