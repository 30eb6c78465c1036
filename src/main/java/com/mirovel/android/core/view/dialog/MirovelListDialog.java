/*
 * Fills the configured ListView with a caller's items through an adapter built in setItems, which
 * inflates the configured row layout, sets each row's text and check box, and handles clicks.
 * initContentView runs while the base class builds the dialog, so the ListView is found before any
 * setItems call. The selection state belongs to the caller: each check box only mirrors
 * SelectedProvider. When a click does not dismiss the dialog, the rows are redrawn so that a
 * selection changed by the listener shows up.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with a list to pick from. A row's check box shows the SelectedProvider's answer; after a
 * click the list is redrawn, or the dialog closes when it dismisses on item click (never in
 * MULTI_CHOICE mode).
 */
public class MirovelListDialog extends MirovelDialog {

    // Set from initContentView(), which runs inside the super constructor: no initializer here.
    private ListView listView;

    public MirovelListDialog(Activity activity, MirovelDialogLayoutConfig.DList config) {
        super(activity, config);
    }

    @Override
    public void initContentView() {
        listView = getRootView().findViewById(
                ((MirovelDialogLayoutConfig.DList) getMirovelDialogLayoutConfig()).getIdListView());
    }

    public <T> void setItems(final List<T> items, final TextProvider<T> textProvider, final SelectedProvider<T> selectedProvider,
                             final boolean showCheckBox, final boolean dismissOnItemClick,
                             final OnItemClickListener<T> onItemClickListener) {
        final MirovelDialogLayoutConfig.DList config = (MirovelDialogLayoutConfig.DList) getMirovelDialogLayoutConfig();
        // A null items argument becomes an empty list. The caller's list is used as it is and not
        // copied, so changes made to it show on the next redraw.
        final List<T> list = items != null ? items : new ArrayList<>();
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when there is one, and otherwise inflates a new row
                // without a parent, which the ListView then attaches.
                View row = convertView != null ? convertView : View.inflate(getContext(), config.getLayoutListRow(), null);
                // The label comes from textProvider when it is set, and otherwise from
                // String.valueOf, so a null item shows as "null".
                T item = list.get(position);
                ((TextView) row.findViewById(config.getIdListRowTextView()))
                        .setText(textProvider != null ? textProvider.get(item) : String.valueOf(item));
                // The sub-text view is always hidden, because this dialog shows only one line per
                // row.
                if (config.getIdListRowSubTextView() != -1) {
                    row.findViewById(config.getIdListRowSubTextView()).setVisibility(View.GONE);
                }
                // -1 means the row layout has no check box, and then showCheckBox and
                // selectedProvider have no effect.
                if (config.getIdListRowCheckBox() != -1) {
                    CheckBox checkBox = row.findViewById(config.getIdListRowCheckBox());
                    checkBox.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
                    // Without a selectedProvider every box is unchecked.
                    checkBox.setChecked(selectedProvider != null && selectedProvider.isSelected(item));
                    // The box is made neither clickable nor focusable, so the row itself takes the
                    // click and the box changes only when selectedProvider answers differently on
                    // the next redraw.
                    checkBox.setClickable(false);
                    checkBox.setFocusable(false);
                }
                return row;
            }
        };
        listView.setAdapter(adapter);
        // The listener runs first and only then does the dialog dismiss or redraw, so a selection
        // the listener changes is already there when the rows are rebound.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                // position indexes the same list the adapter shows, so the item passed matches the
                // clicked row.
                onItemClickListener.onItemClick(this, list.get(position), position);
            }
            if (dismissOnItemClick) {
                dismiss();
            } else {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public enum ChoiceMode {
        SINGLE_CHOICE,
        MULTI_CHOICE
    }

    public interface TextProvider<T> {
        CharSequence get(T item);
    }

    public interface SelectedProvider<T> {
        boolean isSelected(T item);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(MirovelListDialog dialog, T item, int position);
    }
}
