/*
 * Builds a vertical column of actions: each addRow inflates the configured button row, sets its
 * text and appends it to the container found in initContentView. Clicking a row calls that row's
 * listener with this dialog and then dismisses the dialog, even when no listener was given.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Dialog offering a column of actions; a click runs the action's listener and closes the dialog.
 */
public class MirovelNavigateDialog extends MirovelDialog {

    // Set from initContentView(), which runs inside the super constructor: no initializer here.
    private ViewGroup rowContainer;

    public MirovelNavigateDialog(Activity activity, MirovelDialogLayoutConfig.Navigate config) {
        super(activity, config);
    }

    private MirovelDialogLayoutConfig.Navigate config() {
        return (MirovelDialogLayoutConfig.Navigate) getMirovelDialogLayoutConfig();
    }

    @Override
    public void initContentView() {
        rowContainer = getRootView().findViewById(config().getIdLinearLayoutRowContainer());
        if (config().getIdTextViewLabel() != -1) {
            // The label view is hidden whenever the layout has one, because this dialog shows only
            // its rows.
            getRootView().findViewById(config().getIdTextViewLabel()).setVisibility(View.GONE);
        }
    }

    public void addRow(String text, Listener listener) {
        View row = View.inflate(getContext(), config().getLayoutVerticalButtonRow(), null);
        ((TextView) row.findViewById(config().getIdRowTextView())).setText(text);
        row.setOnClickListener(view -> {
            if (listener != null) {
                listener.call(this);
            }
            // Dismissal comes after the listener, so the listener can still read the dialog's
            // state.
            dismiss();
        });
        rowContainer.addView(row);
    }
}
