/*
 * Shows adapter rows as direct children of this LinearLayout and keeps a parallel list of slot
 * records, one per child, in child order. notifyDataSetChanged walks either a sectioned adapter (a
 * header, then that section's items) or a BaseAdapter with a moving cursor. It reuses a slot's
 * view when the slot type matches and swaps the child at the same index when it doesn't. It
 * appends when it runs out of slots and trims leftovers at the end. While refresh is switched off,
 * the newest rebuild is held and runs once refresh is switched back on; each slot is also its
 * view's click listener.
 */
package com.mirovel.android.core.view.linearlist;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LinearListView extends LinearLayout {

    private static final String TAG = "LinearListView";

    /**
     * Kept index-aligned with this layout's children: every append, swap and trim in
     * notifyDataSetChanged changes both at the same position, so slot i always describes child i.
     */
    private List<ViewContainer> viewContainerList;
    private LinearListSectionAdapter sectionAdapter;
    private BaseAdapter baseAdapter;
    /**
     * Picks which adapter notifyDataSetChanged reads; the last setAdapter call wins, and the other
     * adapter field is kept but ignored.
     */
    private AdapterType adapterType;
    private LinearListOnItemClickListener linearListOnItemClickListener;
    private LinearListSectionOnItemClickListener linearListSectionOnItemClickListener;
    /**
     * When false, notifyDataSetChanged stores its rebuild in waitQueueTop instead of running it.
     */
    private boolean shouldRefresh;
    private boolean showEmptySectionHeaders;
    /**
     * Holds at most one pending rebuild; a later notifyDataSetChanged overwrites it, so only the
     * newest one ever runs.
     */
    private Runnable waitQueueTop;

    /**
     * Shared by both constructors; with AdapterType.NONE, a rebuild binds nothing and the trim
     * step removes every tracked child.
     */
    private void init() {

        viewContainerList = new ArrayList<>();
        adapterType = AdapterType.NONE;
        shouldRefresh = true;
        showEmptySectionHeaders = false;

    }

    /**
     * Rebuilds in place rather than clearing, so child views whose slot type is unchanged are
     * handed back to the adapter for rebinding instead of being recreated.
     */
    public void notifyDataSetChanged() {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Cursor over slots. Example: two sections holding 1 and 0 items with empty
                // headers hidden gives header 0 at 0 and its item at 1, skips section 1, and ends
                // at 2; with empty headers shown, section 1's header lands at 2 and the cursor
                // ends at 3.
                int viewIndex = 0;
                // A null adapter or zero sections skips all binding, so the trim below removes
                // every child.
                if (adapterType == AdapterType.SECTIONED && sectionAdapter != null && sectionAdapter.getSectionCount() > 0) {

                    for (int sectionIndex = 0; sectionIndex < sectionAdapter.getSectionCount(); sectionIndex++) {

                        // An empty section gets no header unless showEmptySectionHeaders is set;
                        // its item loop runs zero times either way.
                        if (sectionAdapter.getItemCount(sectionIndex) > 0 || showEmptySectionHeaders) {

                            if (viewIndex >= viewContainerList.size()) {

                                // A null convertView asks for a fresh view; the ViewContainer
                                // constructor makes the new slot its click listener.
                                View sectionView = sectionAdapter.getSectionView(sectionIndex, null, LinearListView.this);
                                viewContainerList.add(new ViewContainer(sectionView, ViewType.SECTION_HEADER, sectionIndex, -1));
                                LinearListView.this.addView(sectionView);

                            } else {

                                if (viewContainerList.get(viewIndex).viewType == ViewType.SECTION_HEADER) {

                                    viewContainerList.get(viewIndex).sectionPosition = sectionIndex;
                                    viewContainerList.get(viewIndex).itemPosition = -1;
                                    // The existing view is passed as convertView and the returned
                                    // view is discarded, so only changes the adapter makes to the
                                    // passed view appear.
                                    sectionAdapter.getSectionView(sectionIndex, viewContainerList.get(viewIndex).view, LinearListView.this);

                                } else {

                                    // Slot held an item: the slot object is kept, rebound to a
                                    // fresh header view, set as that view's listener, and the
                                    // child at the same index is swapped so alignment holds.
                                    View sectionView = sectionAdapter.getSectionView(sectionIndex, null, LinearListView.this);
                                    viewContainerList.get(viewIndex).view = sectionView;
                                    viewContainerList.get(viewIndex).viewType = ViewType.SECTION_HEADER;
                                    viewContainerList.get(viewIndex).itemPosition = -1;
                                    viewContainerList.get(viewIndex).sectionPosition = sectionIndex;
                                    sectionView.setOnClickListener(viewContainerList.get(viewIndex));
                                    LinearListView.this.removeViewAt(viewIndex);
                                    LinearListView.this.addView(sectionView, viewIndex);

                                }

                            }

                            viewIndex++;

                            // getItemCount is re-read on every pass of this loop.
                            for (int itemIndex = 0; itemIndex < sectionAdapter.getItemCount(sectionIndex); itemIndex++) {

                                if (viewIndex >= viewContainerList.size()) {

                                    View itemView = sectionAdapter.getItemView(sectionIndex, itemIndex, null, LinearListView.this);
                                    viewContainerList.add(new ViewContainer(itemView, ViewType.ITEM, sectionIndex, itemIndex));
                                    LinearListView.this.addView(itemView);

                                } else {

                                    if (viewContainerList.get(viewIndex).viewType == ViewType.ITEM) {

                                        viewContainerList.get(viewIndex).itemPosition = itemIndex;
                                        viewContainerList.get(viewIndex).sectionPosition = sectionIndex;
                                        // As with headers, the returned view is ignored; the
                                        // adapter must bind into the passed view.
                                        sectionAdapter.getItemView(sectionIndex, itemIndex, viewContainerList.get(viewIndex).view, LinearListView.this);

                                    } else {

                                        // The new view is given the slot's click listener here.
                                        View itemView = sectionAdapter.getItemView(sectionIndex, itemIndex, null, LinearListView.this);
                                        viewContainerList.get(viewIndex).view = itemView;
                                        viewContainerList.get(viewIndex).viewType = ViewType.ITEM;
                                        viewContainerList.get(viewIndex).itemPosition = itemIndex;
                                        viewContainerList.get(viewIndex).sectionPosition = sectionIndex;
                                        itemView.setOnClickListener(viewContainerList.get(viewIndex));
                                        LinearListView.this.removeViewAt(viewIndex);
                                        LinearListView.this.addView(itemView, viewIndex);

                                    }

                                }

                                viewIndex++;

                            }

                        }

                    }

                } else if (adapterType == AdapterType.BASE && baseAdapter != null && baseAdapter.getCount() > 0) {

                    // Every row is an ITEM with section 0, so base mode and sectioned mode can
                    // share slots.
                    for (int i = 0; i < baseAdapter.getCount(); i++) {

                        if (viewIndex >= viewContainerList.size()) {

                            View view = baseAdapter.getView(i, null, LinearListView.this);
                            viewContainerList.add(new ViewContainer(view, ViewType.ITEM, 0, i));
                            LinearListView.this.addView(view);

                        } else if (viewContainerList.get(viewIndex).viewType != ViewType.ITEM) {

                            // A slot left as SECTION_HEADER by an earlier sectioned adapter is
                            // rebuilt as an ITEM and its child swapped at the same index.
                            View view = baseAdapter.getView(i, null, LinearListView.this);
                            viewContainerList.get(viewIndex).view = view;
                            viewContainerList.get(viewIndex).viewType = ViewType.ITEM;
                            viewContainerList.get(viewIndex).itemPosition = i;
                            viewContainerList.get(viewIndex).sectionPosition = 0;
                            view.setOnClickListener(viewContainerList.get(viewIndex));
                            LinearListView.this.removeViewAt(viewIndex);
                            LinearListView.this.addView(view, viewIndex);

                        } else {

                            viewContainerList.get(viewIndex).itemPosition = i;
                            viewContainerList.get(viewIndex).sectionPosition = 0;
                            // Rebinds into the slot's current view; the returned view is not used.
                            baseAdapter.getView(i, viewContainerList.get(viewIndex).view, LinearListView.this);

                        }

                        viewIndex++;

                    }

                }

                // drop leftover views that are no longer backed by the adapter
                if (viewContainerList.size() > viewIndex) {

                    // Each pass removes the slot at viewIndex, shifting later slots down, so the
                    // loop stops once size equals viewIndex.
                    while (viewContainerList.size() > viewIndex) {

                        LinearListView.this.removeView(viewContainerList.get(viewIndex).view);

                        viewContainerList.remove(viewContainerList.get(viewIndex));

                    }

                }

            }
        };

        // Runs on the calling thread, which therefore must be the UI thread because children are
        // added and removed.
        if (shouldRefresh) {

            runnable.run();

        } else {

            this.waitQueueTop = runnable;

        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public LinearListView(Context context) {
        super(context);
        init();
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Only switches the source; nothing is rebuilt until notifyDataSetChanged is called.
     */
    public LinearListView setAdapter(BaseAdapter baseAdapter) {

        this.baseAdapter = baseAdapter;
        this.adapterType = AdapterType.BASE;
        return this;

    }

    public LinearListView setAdapter(LinearListSectionAdapter sectionAdapter) {

        this.sectionAdapter = sectionAdapter;
        this.adapterType = AdapterType.SECTIONED;
        return this;

    }

    public void setDataRefreshStatus(boolean shouldRefresh) {

        // Only a false-to-true change runs the pending rebuild; setting true while already true,
        // or false again, leaves waitQueueTop as it is.
        if (this.shouldRefresh == false && shouldRefresh == true) {

            if (waitQueueTop != null) {

                waitQueueTop.run();
                waitQueueTop = null;

            }

        }

        this.shouldRefresh = shouldRefresh;

    }

    public LinearListView setOnItemClickListener(LinearListOnItemClickListener linearListOnItemClickListener) {

        this.linearListOnItemClickListener = linearListOnItemClickListener;
        return this;

    }

    public LinearListView setSectionOnItemClickListener(LinearListSectionOnItemClickListener linearListSectionOnItemClickListener) {

        this.linearListSectionOnItemClickListener = linearListSectionOnItemClickListener;
        return this;

    }

    /**
     * Rebuilds at once, or queues the rebuild if refresh is off.
     */
    public LinearListView setShowEmptySectionHeaders(boolean show) {

        this.showEmptySectionHeaders = show;
        this.notifyDataSetChanged();

        return this;

    }

    //************* INTERNAL
    private class ViewContainer implements View.OnClickListener {

        /**
         * Replaced whenever the slot changes type; the slot then becomes the new view's listener.
         */
        private View view;
        /**
         * Set to -1 for section headers; 0-based within its section for items.
         */
        private int itemPosition;
        private int sectionPosition;
        private ViewType viewType;

        public ViewContainer(View view, ViewType viewType) {

            this.view = view;
            this.viewType = viewType;

        }

        public ViewContainer(View view, ViewType viewType, int sectionPosition, int itemPosition) {

            this.view = view;
            this.viewType = viewType;
            this.sectionPosition = sectionPosition;
            this.itemPosition = itemPosition;
            // Views swapped in later are given this listener where the swap happens.
            view.setOnClickListener(this);

        }

        /**
         * Reads the slot's current fields, not v, so positions reflect the last rebuild. The plain
         * listener gets itemPosition for every slot, which is -1 for headers. The section listener
         * gets sectionPosition for headers and itemPosition for items.
         */
        @Override
        public void onClick(View v) {

            if (linearListOnItemClickListener != null) {
                linearListOnItemClickListener.onItemClick(LinearListView.this, view, itemPosition);
            }

            if (linearListSectionOnItemClickListener != null && viewType == ViewType.SECTION_HEADER) {
                linearListSectionOnItemClickListener.onSectionClick(LinearListView.this, view, sectionPosition);
            }

            if (linearListSectionOnItemClickListener != null && viewType == ViewType.ITEM) {
                linearListSectionOnItemClickListener.onSectionClick(LinearListView.this, view, itemPosition);
            }

        }
    }

    private enum ViewType {

        SECTION_HEADER,
        ITEM

    }

    /**
     * NONE holds until the first setAdapter call.
     */
    private enum AdapterType {

        SECTIONED,
        BASE,
        NONE

    }

}
