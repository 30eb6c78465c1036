/*
 * Binds a news row's title, time and arrow views into NewsListEntityViewHolder and routes clicks
 * on the row container to its onRowClick. The container is kept so that unbind can remove the
 * click listener as well as clear the three fields. unbind works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;

public class NewsListAdapter$NewsListEntityViewHolder_ViewBinding implements Unbinder {
    private NewsListAdapter.NewsListEntityViewHolder target;

    /**
     * Kept only so that unbind can detach the listener installed here.
     */
    private View containerView;

    public NewsListAdapter$NewsListEntityViewHolder_ViewBinding(final NewsListAdapter.NewsListEntityViewHolder target, View source) {
        this.target = target;

        View view;
        target.imageView_link = Utils.findRequiredViewAsType(source, R.id.rowNewsList_imageView_arrow, "field 'imageView_link'", ImageView.class);
        target.textView_newsTitle = Utils.findRequiredViewAsType(source, R.id.rowNewsList_textView_newsTitle, "field 'textView_newsTitle'", TextView.class);
        target.textView_newsTime = Utils.findRequiredViewAsType(source, R.id.rowNewsList_textView_newsTime, "field 'textView_newsTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rowNewsList_linearLayout_container, "method 'onRowClick'");
        containerView = view;
        // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a
        // double tap reaches onRowClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRowClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewsListAdapter.NewsListEntityViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView_link = null;
        target.textView_newsTitle = null;
        target.textView_newsTime = null;

        // Removing the listener drops the reference to the holder that the anonymous listener
        // captured.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
