/*
 * Lays a list of sections out as one flat RecyclerView list, where each section adds a header row
 * followed by one row per entry. setData stores the sections and works out in advance where each
 * header falls. getItem, getItemViewType and onBindViewHolder use those header positions to turn
 * an adapter position back into a section or an entry. View type 0 builds a header holder and any
 * other type an item holder, each bound through ButterKnife. When a rebound item row keeps its
 * name but shows a new value, the value text fades briefly.
 */
package com.mirovel.android.vakifbank.view.modules.symbol.datarecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.shared.core.util.collection.DefaultArrayList;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.modulesportal.ralrira.model.RalriRaData;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRaDataItem;
import com.mirovel.android.vakifbank.R;

import java.util.List;

public class RalriRaDataAdapter extends RecyclerView.Adapter<RalriRaDataAdapter.BaseRowViewHolder> {
    private LayoutInflater inflater;
    private List<RalriRaData> sections;
    /**
     * Adapter position of each section's header, in ascending order; null until setData first
     * runs.
     */
    private int[] headerPositions;
    /**
     * Total row count: every section's size plus one header row per section.
     */
    private int itemCount = 0;
    private int headerLayoutId;
    private int itemLayoutId;

    public RalriRaDataAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        sections = new DefaultArrayList<>();
        headerLayoutId = R.layout.row_symbol_detail_data_header;
        itemLayoutId = R.layout.row_symbol_detail_data_item;
    }

    @Override
    public void onBindViewHolder(RalriRaDataAdapter.BaseRowViewHolder holder, int position) {
        Object object = getItem(position);

        // getItem returns null when there are no rows, and the holder is then left as it was.
        if (object == null) {
            return;
        }

        if (object instanceof RalriRaData) {

            // The holder instanceof checks skip binding when the row kind and the holder kind
            // disagree.
            if (holder instanceof RalriRaDataHeaderViewHolder) {
                RalriRaData symbolData = ((RalriRaData) object);

                RalriRaDataHeaderViewHolder headerViewHolder = (RalriRaDataHeaderViewHolder) holder;
                headerViewHolder.textView_title.setText(symbolData.getTitle());
                headerViewHolder.textView_subTitle.setText(symbolData.getSubTitle());
                // The row's content description is set to its adapter position as text, e.g. "4".
                holder.itemView.setContentDescription(Integer.toString(position));
            }
        } else if (object instanceof RalriRaDataItem) {

            if (holder instanceof RalriRaDataItemViewHolder) {
                RalriRaDataItemViewHolder dataItemViewHolder = (RalriRaDataItemViewHolder) holder;

                // The old texts are read before rebinding, because a recycled holder still shows
                // the previous row's name and value; they decide below whether to animate.
                String oldName = null;
                String oldValue = null;

                if (dataItemViewHolder.textView_name.getText() != null) {
                    oldName = dataItemViewHolder.textView_name.getText().toString();
                }

                if (dataItemViewHolder.textView_value.getText() != null) {
                    oldValue = dataItemViewHolder.textView_value.getText().toString();
                }

                RalriRaDataItem item = (RalriRaDataItem) object;
                String newName = item.getName();
                String newValue = item.getValue();

                dataItemViewHolder.textView_name.setText(newName);
                dataItemViewHolder.textView_value.setText(newValue);

                // The fade runs only when the same name is shown again with a different value and
                // the old value was non-empty. A fresh holder with empty text, or a row that now
                // shows another name, is set without animation.
                if (oldName != null && oldName.length() > 0 && oldName.equals(newName) &&
                        oldValue != null && oldValue.length() > 0 && !oldValue.equals(newValue)) {
                    // The view has one animator, so the return to full opacity over another 300 ms
                    // starts when the fade to 0.5 ends.
                    dataItemViewHolder.textView_value.animate().alpha(0.5f).setDuration(300L)
                            .withEndAction(() -> dataItemViewHolder.textView_value.animate().alpha(1.0f).setDuration(300L));
                }

                holder.itemView.setContentDescription(Integer.toString(position));
            }
        }


    }

    // Maps an adapter position to a section header or to an item inside its section.
    public Object getItem(int position) {
        // With no rows, headerPositions may still be null, so the method returns before the loop.
        if (itemCount == 0) {
            return null;
        }

        boolean headerFound = false;
        int headerIndex = 0;
        int relativePosition = 0;

        // Header positions rise, so the last header below position wins. E.g. sections of sizes 2
        // and 3 give headers [0, 3] and 7 rows; position 4 ends with headerIndex 1 and
        // relativePosition 4 - 3 - 1 = 0, the first entry of the second section.
        for (int i = 0; i < headerPositions.length; i++) {
            if (position == headerPositions[i]) {
                headerFound = true;
                headerIndex = i;
                break;
            } else if (position > headerPositions[i]) {
                relativePosition = position - headerPositions[i] - 1;
                headerIndex = i;
            }
        }

        if (headerFound) {
            return sections.get(headerIndex);
        } else {
            return sections.get(headerIndex).get(relativePosition);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {

        // Linear scan over the headers. Type 0 marks a header row and 1 an entry row, matching the
        // two branches of onCreateViewHolder.
        for (int headerPosition : headerPositions) {
            if (position == headerPosition) {
                return 0;
            }
        }

        return 1;
    }

    @Override
    public BaseRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        if (viewType == 0) {
            View v = inflater.inflate(headerLayoutId, parent, false);
            return new RalriRaDataHeaderViewHolder(v);
        } else {
            View v = inflater.inflate(itemLayoutId, parent, false);
            return new RalriRaDataItemViewHolder(v);
        }
    }

    // Each section takes one header row followed by its items.
    public void setData(List<RalriRaData> list) {
        // setData sends no change events, so callers must call notifyDataSetChanged afterwards, as
        // RalriRaRecyclerView.setDetailData does.
        sections.clear();
        sections.addAll(list);

        headerPositions = new int[list.size()];
        itemCount = 0;

        // position steps past each section's header and entries, so sizes 2 and 3 give
        // headerPositions [0, 3] and itemCount 7; an empty list gives no headers and itemCount 0.
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            headerPositions[i] = position;
            itemCount += list.get(i).size() + 1;
            position += list.get(i).size() + 1;
        }
    }

    /**
     * Shared holder type, so that one adapter can return both header and item holders.
     */
    public static class BaseRowViewHolder extends RecyclerView.ViewHolder {

        public BaseRowViewHolder(View itemView) {
            super(itemView);

        }
    }

    public static class RalriRaDataHeaderViewHolder extends BaseRowViewHolder {
        @BindView(R.id.rowRalriRaDataHeader_textView_subtitle)
        TextView textView_subTitle;

        @BindView(R.id.rowRalriRaDataHeader_textView_title)
        TextView textView_title;

        public RalriRaDataHeaderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class RalriRaDataItemViewHolder extends BaseRowViewHolder {

        @BindView(R.id.rowRalriRaDataItem_textView_name)
        TextView textView_name;

        @BindView(R.id.rowRalriRaDataItem_textView_value)
        TextView textView_value;


        public RalriRaDataItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
