/*
 * Shows each NewsType's description as a single-text row and reports row taps to an optional
 * NewsTypeClickListener. It keeps its own item list, which setItems refills. Callers must notify
 * changes themselves, as NewsTypeListRecyclerView.updateItems does.
 */
package com.mirovel.android.vakifbank.view.modules.news.newstype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.vakifbank.R;

import java.util.ArrayList;
import java.util.List;

public class NewsTypeListAdapter extends RecyclerView.Adapter<NewsTypeListAdapter.NewsCategoryViewHolder> {
    private NewsTypeClickListener clickListener;
    private LayoutInflater inflater;
    private List<NewsType> items;

    /**
     * Non-static, so clicks can read the enclosing adapter's listener and items.
     */
    protected class NewsCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rowSingleText_textView_text)
        TextView textView_name;

        public NewsCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rowSingleText_relativeLayout_container})
        public void onNewsCategoryClick() {
            // The position check skips taps on a row whose adapter position is NO_POSITION, which
            // would be an invalid index into items. A missing listener also makes the tap a no-op.
            if (NewsTypeListAdapter.this.clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                NewsTypeListAdapter.this.clickListener.onNewsTypeSelected(NewsTypeListAdapter.this.items.get(getAdapterPosition()));
            }
        }
    }

    public NewsTypeListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    public void setClickListener(NewsTypeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen.
     * items must not be null, and no change notification is sent here.
     */
    public void setItems(List<NewsType> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public NewsCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsCategoryViewHolder(this.inflater.inflate(R.layout.row_single_text, parent, false));
    }

    public void onBindViewHolder(NewsCategoryViewHolder holder, int position) {
        NewsType newsType = (NewsType) this.items.get(position);
        holder.textView_name.setText(newsType.getDesc());
    }

    public int getItemCount() {
        return this.items.size();
    }
}
