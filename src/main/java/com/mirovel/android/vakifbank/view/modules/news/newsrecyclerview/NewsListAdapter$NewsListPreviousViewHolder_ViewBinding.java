/*
 * Binds the trailing row's progress bar and text into NewsListPreviousViewHolder and sends clicks
 * on its frame container to onPreviousRowClick. unbind clears both fields and the container's
 * listener, and throws if it is called a second time.
 */
package com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class NewsListAdapter$NewsListPreviousViewHolder_ViewBinding implements Unbinder {
    private NewsListAdapter.NewsListPreviousViewHolder target;

    private View containerView;

    public NewsListAdapter$NewsListPreviousViewHolder_ViewBinding(final NewsListAdapter.NewsListPreviousViewHolder target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.rowNewsListPrevious_progressBar, "field 'progressBar'", ProgressBar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.rowNewsListPrevious_textView, "field 'textView'", TextView.class);
        // This id is the trailing row's frame container; taps anywhere on it reach
        // onPreviousRowClick.
        view = Utils.findRequiredView(source, R.id.rowNewsList_frameLayout_container, "method 'onPreviousRowClick'");
        containerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousRowClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewsListAdapter.NewsListPreviousViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.textView = null;

        // Detaching the listener drops the captured holder along with the container reference.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
