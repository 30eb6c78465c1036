/*
 * Adapts a list of News3Entity items to RecyclerView rows, with an optional trailing row for older
 * items. Positions below the list size use view type 0, a news row; the position equal to the size
 * uses type 1, the trailing row. Flags set through NewsListRecyclerView decide whether the
 * trailing row exists, whether it shows a spinner or text, and which value its click passes to the
 * callback. The setters only change state, so the caller must call notifyDataSetChanged
 * afterwards.
 */
package com.mirovel.android.vakifbank.view.modules.news.newsrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.vakifbank.R;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsListBaseViewHolder> {

    private LayoutInflater inflater;
    /**
     * The adapter's own list; setNews replaces its contents instead of keeping the caller's list.
     */
    private List<News3Entity> news;
    private boolean loading;
    /**
     * Passed unchanged to onPreviousClick when the trailing row is tapped.
     */
    private boolean loadPrevious;
    private boolean showPrevious;

    private NewsListRecyclerView.NewsListListener callback;

    public NewsListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        news = new ArrayList<>();
    }

    public void setShowPrevious(boolean showPrevious) {
        this.showPrevious = showPrevious;
    }

    @Override
    public int getItemCount() {
        // With 3 news and showPrevious true, the count is 4 and position 3 is the trailing row.
        // With an empty list the count is 0, so the trailing row never appears on its own.
        return news.size() > 0 && showPrevious ? news.size() + 1 :
                news.size() > 0 ? news.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the trailing row; getItemCount adds at most one
        // such position.
        return position < news.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(NewsListBaseViewHolder holder, int position) {
        if (holder instanceof NewsListEntityViewHolder) {
            NewsListEntityViewHolder entityViewHolder = (NewsListEntityViewHolder) holder;

            // The entity is stored on the holder so that its click handler passes this same item
            // to the callback.
            News3Entity n = news.get(position);
            entityViewHolder.news = n;
            entityViewHolder.textView_newsTitle.setText(n.getTitle());
            entityViewHolder.textView_newsTime.setText(n.getDateFormatted("DD.MM.YYYY, hh:mm:ss"));

            // The arrow appears only on items with a content URL, which are the rows the search
            // screen opens on click.
            if (StringUtils.isNotEmpty(n.getContentUrl())) {
                entityViewHolder.imageView_link.setVisibility(View.VISIBLE);
            } else {
                entityViewHolder.imageView_link.setVisibility(View.GONE);
            }
        } else {
            NewsListPreviousViewHolder previousHolder = (NewsListPreviousViewHolder) holder;
            // The spinner and the text are never shown together. showLoading sets loading to true,
            // and the next showNews sets it back to false.
            if (loading) {
                previousHolder.progressBar.setVisibility(View.VISIBLE);
                previousHolder.textView.setVisibility(View.GONE);
            } else {
                previousHolder.progressBar.setVisibility(View.GONE);
                previousHolder.textView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public NewsListBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a news row and anything else is the trailing row, matching getItemViewType.
        if (viewType == 0) {
            return new NewsListEntityViewHolder(
                    inflater.inflate(
                            R.layout.row_news_list,
                            parent,
                            false));
        } else {
            return new NewsListPreviousViewHolder(
                    inflater.inflate(
                            R.layout.row_news_list_previous,
                            parent,
                            false));
        }
    }

    /**
     * The elements are copied into the adapter's list, so later changes to the caller's list do
     * not reach the adapter.
     */
    public void setNews(List<News3Entity> news) {
        this.news.clear();
        this.news.addAll(news);
    }

    public void setCallback(NewsListRecyclerView.NewsListListener callback) {
        this.callback = callback;
    }

    public void setLoadPrevious(boolean loadPrevious) {
        this.loadPrevious = loadPrevious;
    }

    /**
     * A shared base lets one adapter type parameter cover both row kinds; onBindViewHolder tells
     * them apart with instanceof.
     */
    protected static class NewsListBaseViewHolder extends RecyclerView.ViewHolder {
        public NewsListBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * An inner class, so its click handler can read the adapter's callback field.
     */
    protected class NewsListEntityViewHolder extends NewsListBaseViewHolder {
        @BindView(R.id.rowNewsList_textView_newsTitle)
        TextView textView_newsTitle;
        @BindView(R.id.rowNewsList_textView_newsTime)
        TextView textView_newsTime;
        @BindView(R.id.rowNewsList_imageView_arrow)
        ImageView imageView_link;

        private News3Entity news;

        public NewsListEntityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rowNewsList_linearLayout_container)
        public void onRowClick() {
            // Clicks are ignored until a callback is set.
            if (callback != null) {
                callback.onNewsClick(news);
            }
        }
    }

    protected class NewsListPreviousViewHolder extends NewsListBaseViewHolder {
        @BindView(R.id.rowNewsListPrevious_textView)
        TextView textView;
        @BindView(R.id.rowNewsListPrevious_progressBar)
        ProgressBar progressBar;

        public NewsListPreviousViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rowNewsList_frameLayout_container)
        public void onPreviousRowClick() {
            // Sends the loadPrevious value current at click time, not the value from when the row
            // was bound.
            if (callback != null) {
                callback.onPreviousClick(loadPrevious);
            }
        }
    }
}
