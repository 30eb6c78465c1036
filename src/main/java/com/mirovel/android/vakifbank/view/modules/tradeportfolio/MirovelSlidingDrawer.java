/*
 * A FrameLayout that inflates a sliding panel holding a shadow view, an account-info header and a
 * ListView of portfolio sub-items. initViews configures the SlidingLayer and attaches
 * slidingListener, which shows or hides the shadow and swaps the header background as the layer
 * opens or closes. setSubItems pushes data through SubItemAdapter into the list. openDrawer opens
 * the layer and closes it again about a second later.
 */
package com.mirovel.android.vakifbank.view.modules.tradeportfolio;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulestrade.model.portfolio.PortfolioSubItem;
import com.mirovel.android.vakifbank.R;
import com.wunderlist.slidinglayer.SlidingLayer;

import e.a.a.a.a0.number.FNumber;

import java.util.ArrayList;
import java.util.List;

public class MirovelSlidingDrawer extends FrameLayout {

    @BindView(R.id.layoutPortfolioSlidingContent_view_shadow)
    View view_shadow;

    @BindView(R.id.layoutPortfolioSlidingContent_slidingLayer)
    SlidingLayer slidingLayer;

    @BindView(R.id.layoutPortfolioSlidingContent_textView_accountInfo)
    TextView textView_accountInfo;

    @BindView(R.id.layoutPortfolioSlidingContent_listView_accountInfoList)
    ListView listView_accountInfoList;

    private SubItemAdapter subItemAdapter;

    public MirovelSlidingDrawer(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {

        // Inflating with this as root attaches the layout's children here, and ButterKnife.bind
        // needs them attached before it can find them by ID.
        inflate(getContext(), R.layout.layout_portfolio_sliding_content, this);
        ButterKnife.bind(this);

        slidingLayer.setStickTo(-4);
        // The layer draws no shadow of its own; view_shadow, toggled by slidingListener, is shown
        // instead.
        slidingLayer.setShadowSize(0);
        slidingLayer.setShadowDrawable(null);
        slidingLayer.setOffsetDistance(getResources().getDimensionPixelOffset(R.dimen.sliding_layer_offset_distance));
        slidingLayer.setPreviewOffsetDistance(-1);
        // A tap on the layer toggles it between open and closed.
        slidingLayer.setChangeStateOnTap(true);
        // slidingListener is a field initializer, which runs before any constructor body calls
        // initViews, so it is already set here.
        slidingLayer.setOnInteractListener(slidingListener);

        subItemAdapter = new SubItemAdapter(getContext());
        listView_accountInfoList.setAdapter(subItemAdapter);
    }

    /**
     * Replaces the list contents and refreshes the ListView; a null list throws after the old
     * items are cleared.
     */
    public void setSubItems(List<PortfolioSubItem> subItems) {
        subItemAdapter.setItems(subItems);
    }

    public MirovelSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public MirovelSlidingDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * Only onOpen and onClose change the UI; the other four callbacks do nothing.
     */
    private SlidingLayer.OnInteractListener slidingListener = new SlidingLayer.OnInteractListener() {
        @Override
        public void onClose() {
            view_shadow.setVisibility(View.GONE);
            textView_accountInfo.setBackgroundResource(R.drawable.drawer_up);
        }

        @Override
        public void onOpen() {
            view_shadow.setVisibility(View.VISIBLE);
            textView_accountInfo.setBackgroundResource(R.drawable.drawer_down);
        }

        @Override
        public void onShowPreview() {

        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onPreviewShowed() {

        }

        @Override
        public void onClosed() {

        }
    };

    /**
     * The Handler binds to the calling thread's Looper, so call this on a thread that has one,
     * such as the main thread. The close runs 1000 ms later whatever the user does meanwhile, and
     * two calls in quick succession post two closes.
     */
    public void openDrawer() {
        slidingLayer.openLayer(true);
        new Handler().postDelayed(
                () -> slidingLayer.closeLayer(true),
                1000
        );
    }

    /**
     * Caches the two row text views so a recycled row skips findViewById.
     */
    static protected class SubItemViewHolder {
        private TextView nameView;
        private TextView valueView;

        public SubItemViewHolder(View v) {
            nameView = (TextView) v.findViewById(R.id.rowPortfolioSubItem_textView_name);
            valueView = (TextView) v.findViewById(R.id.rowPortfolioSubItem_textView_value);
        }
    }

    public static class SubItemAdapter extends BaseAdapter {

        private Context context;
        private List<PortfolioSubItem> items;

        public SubItemAdapter(Context context) {
            this.context = context;
            this.items = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public PortfolioSubItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the ID, so IDs are not stable when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            SubItemViewHolder holder = null;

            // A new row is inflated and tagged with its holder; a recycled row gets its holder
            // back from the tag, so every row passed in must carry one.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.row_portfolio_sub_item, parent, false);
                holder = new SubItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SubItemViewHolder) convertView.getTag();
            }

            holder.nameView.setText(getItem(position).getName());
            holder.valueView.setText(FNumber.of(getItem(position).getValue()).toString());

            return convertView;
        }

        /**
         * Private, but the enclosing class can still call it through setSubItems.
         */
        private void setItems(List<PortfolioSubItem> subItems) {
            items.clear();
            items.addAll(subItems);
            notifyDataSetChanged();
        }
    }
}
