/*
 * Horizontal strip of text filters in which the item centred after a scroll becomes selected.
 * setItems inflates one view per string into an inner LinearLayout and selects the first.
 * selectItemView scrolls an item to the centre, swaps colours and indicator between the old and
 * new item, and notifies the listener. onLayout computes side padding so the first and last items
 * can reach the centre, and onDraw applies it once and retries the initial filter. The scrolling
 * and touching flags decide when a scroll has settled.
 */
package com.mirovel.android.vakifbank.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovel.android.vakifbank.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SwipableFilterView extends HorizontalScrollView {

    private LinearLayout             container;
    private LayoutInflater           inflater;
    private List<View>               filterViews;
    private View                     selectedView;
    /**
     * True while successive scroll changes move more than 5 px.
     */
    private boolean                  scrolling;
    /**
     * True between ACTION_DOWN and ACTION_UP.
     */
    private boolean                  touching;
    /**
     * Lets the initial filter be selected on two draws that succeed before onDraw clears it.
     */
    private boolean                  initialFilterApplied;
    /**
     * Set by onLayout once item widths are known; paddingApplied then keeps onDraw from adding the
     * padding more than once.
     */
    private boolean                  paddingReady = false;
    private boolean                  paddingApplied = false;
    private OnItemSelectedListener   onItemSelectedListener;
    private String                   initialFilter;
    /**
     * Half the view width minus half the first item's width; rightPadding does the same with the
     * last item.
     */
    private int                      leftPadding;
    private int                      rightPadding;

    public SwipableFilterView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Example: scrollX 300 and width 400 give a content centre of 500, so an item spanning 450 to
     * 560 is picked. A centre exactly on an item edge matches nothing and leaves the selection as
     * is. The selection is posted to run after the current pass.
     */
    private void selectCenteredItem() {
        int center = getScrollX() + (getWidth() / 2);

        for (int index = 0; index < filterViews.size(); index++) {
            if (filterViews.get(index).getLeft() < center && filterViews.get(index).getRight() > center) {
                final int position = index;

                post(new Runnable() {
                    @Override
                    public void run() {
                        View selectedView = SwipableFilterView.this.filterViews.get(position);
                        SwipableFilterView.this.selectItemView(selectedView, position);
                    }
                });

                break;
            }
        }
    }

    /**
     * Requires setItems to have run, because selectedView is first set there.
     */
    public String getSelectedItem() {
        return ((TextView)this.selectedView.findViewById(R.id.text)).getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The extra padding is added on top of the view's own padding.
        if (!paddingApplied && paddingReady) {
            container.setPadding(getPaddingLeft() + leftPadding,
                    getPaddingTop(),
                    getPaddingRight() + rightPadding,
                    getPaddingBottom());
            paddingApplied = true;
        }

        // selectByText returns false while the matching item is still 0 px wide, so it is tried
        // again on the next draw. It also returns true when no item matches, so in that case the
        // filter is dropped after two draws.
        if (!"".equals(initialFilter) && selectByText(initialFilter)) {
            if (initialFilterApplied) {
                initialFilter = "";
            } else {
                initialFilterApplied = true;
            }
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (filterViews != null && filterViews.size() > 0) {

            // Example: width 1080 and a first item 200 wide give 540 - 100 = 440; a last item 300
            // wide gives 390.
            leftPadding = getWidth() / 2 - filterViews.get(0).getWidth() / 2;
            rightPadding = getWidth() / 2 - filterViews.get(filterViews.size() - 1).getWidth() / 2;

            paddingReady = true;
        }
        container.invalidate();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A change of 6 px or more sets scrolling; the first smaller change after that ends it and
        // checks whether to select.
        if (Math.abs(l - oldl) > 5) {
            scrolling = true;
        } else if (scrolling) {
            scrolling = false;
            onScrollSettled();
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // touching is cleared before onScrollSettled, so a lift with no fling still running
        // selects the centred item.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            touching = false;
            onScrollSettled();
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }

        return super.onTouchEvent(ev);
    }

    public void setInitialFilter(String filter) {
        this.initialFilter = filter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /**
     * Called by every constructor; in the layout editor it fills the strip with 20 placeholder
     * items.
     */
    public void init(Context context) {
        this.initialFilterApplied = false;
        setHorizontalScrollBarEnabled(false);

        inflater = LayoutInflater.from(context);
        container = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(layoutParams);

        filterViews = new ArrayList<>();
        addView(container);


        if (isInEditMode()) {
            List<String> items = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                items.add("item" + i);
            }
            setItems(items);
        }
    }

    public SwipableFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipableFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Selects the first item whose text matches, returning selectItemView's layout check, or true
     * when nothing matches.
     */
    public boolean selectByText(String text) {
        for (int index = 0; index < filterViews.size(); index++) {
            TextView textView = filterViews.get(index).findViewById(R.id.text);

            if (textView.getText().toString().equals(text)) {
                return selectItemView(filterViews.get(index), index);
            }
        }

        return true;
    }

    /**
     * Appends to the existing views, with positions counted from 0 in this call. The first view is
     * fetched with get(0), so there must be at least one item in total.
     */
    public void setItems(List<String> items) {

        int position = 0;

        for (String item : items) {
            View view = inflater.inflate(R.layout.layout_text_with_indicator, null);
            filterViews.add(view);

            ((TextView) view.findViewById(R.id.text)).setText(item);
            container.addView(view);

            final int finalPosition = position;

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at setItems time is passed to the listener.
                    selectItemView(v, finalPosition);
                }
            });

            position += 1;
        }

        // The first item is marked selected without scrolling and without calling the listener.
        selectedView = filterViews.get(0);

        TextView selectedTextView = selectedView.findViewById(R.id.text);
        selectedTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.varant_deutsche_header_logo_background));

        View selectedIndicatorView = selectedView.findViewById(R.id.indicator);
        selectedIndicatorView.setVisibility(View.VISIBLE);
    }

    private void onScrollSettled() {
        if (!scrolling && !touching) {
            selectCenteredItem();
        }
    }

    private boolean selectItemView(View view, int position) {
        // Example: an item at left 900 and 200 wide in a 1080-wide view gives 900 + 100 - 540 =
        // 460.
        float destinationPosition = view.getLeft() + (view.getWidth() / 2) - (getWidth() / 2);
        smoothScrollTo(Math.round(destinationPosition), 0);

        // Selecting the current item again only scrolls; the listener is not called.
        if (selectedView != view) {
            TextView selectedTextView = view.findViewById(R.id.text);
            View selectedIndicatorView = view.findViewById(R.id.indicator);

            // The listener runs before the colours and the selectedView field change.
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selectedTextView.getText().toString(), position);
            }

            ((TextView) this.selectedView.findViewById(R.id.text)).setTextColor(ContextCompat.getColor(getContext(), R.color.varant_is_grey));

            this.selectedView.findViewById(R.id.indicator).setVisibility(View.GONE);

            selectedTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.varant_deutsche_header_logo_background));
            selectedIndicatorView.setVisibility(View.VISIBLE);

            selectedView = view;
        }
        // Returns false while the item has not been laid out yet.
        return view.getWidth() != 0;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String value, int position);
    }
}
