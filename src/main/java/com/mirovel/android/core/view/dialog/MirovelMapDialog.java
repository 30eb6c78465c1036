/*
 * Inflates one configured row layout for each map entry, showing the key as the name and the value
 * as the value, into a container found in initContentView. An optional sub-value view starts
 * hidden and becomes visible once setSubValue gives it text.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

/**
 * Dialog listing name/value rows, e.g. an order confirmation, with an optional note below them.
 */
public class MirovelMapDialog extends MirovelDialog {

    // Set from initContentView(), which runs inside the super constructor: no initializer here.
    private ViewGroup rowContainer;
    /**
     * Stays null when the config id is -1, and setSubValue then does nothing.
     */
    private TextView subValueTextView;

    public MirovelMapDialog(Activity activity, MirovelDialogLayoutConfig.DMap config) {
        super(activity, config);
    }

    private MirovelDialogLayoutConfig.DMap config() {
        return (MirovelDialogLayoutConfig.DMap) getMirovelDialogLayoutConfig();
    }

    @Override
    public void initContentView() {
        rowContainer = getRootView().findViewById(config().getIdLinearLayoutRowContainer());
        if (config().getIdRowSubValueTextView() != -1) {
            subValueTextView = getRootView().findViewById(config().getIdRowSubValueTextView());
            subValueTextView.setVisibility(View.GONE);
        }
    }

    public void addRows(Map<String, String> rows) {
        // Rows follow the map's iteration order, so a LinkedHashMap keeps insertion order and a
        // HashMap does not. Each call appends rows after the existing ones and never replaces
        // them; a null map throws.
        for (Map.Entry<String, String> entry : rows.entrySet()) {
            View row = View.inflate(getContext(), config().getLayoutMapRow(), null);
            ((TextView) row.findViewById(config().getIdRowNameTextView())).setText(entry.getKey());
            ((TextView) row.findViewById(config().getIdRowValueTextView())).setText(entry.getValue());
            rowContainer.addView(row);
        }
    }

    public void setSubValue(String text) {
        // Without a configured sub-value view the text is dropped silently.
        if (subValueTextView != null) {
            subValueTextView.setText(text);
            subValueTextView.setVisibility(View.VISIBLE);
        }
    }
}
