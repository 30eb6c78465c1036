/*
 * Looks up the configured EditText in the root view while the base class builds the content, and
 * gives its text to button listeners, or an empty string when no input view exists.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.widget.EditText;

/**
 * Dialog with one text input; the buttons' listeners read it with getInputValue().
 */
public class MirovelInputDialog extends MirovelDialog {

    // Set from initContentView(), which runs inside the super constructor: no initializer here.
    private EditText inputEditText;

    public MirovelInputDialog(Activity activity, MirovelDialogLayoutConfig.DInput config) {
        super(activity, config);
    }

    @Override
    public void initContentView() {
        int id = ((MirovelDialogLayoutConfig.DInput) getMirovelDialogLayoutConfig()).getIdInputEditText();
        // An id of -1 means the layout has no input field, so inputEditText stays null.
        if (id != -1) {
            inputEditText = getRootView().findViewById(id);
        }
    }

    public String getInputValue() {
        return inputEditText != null ? inputEditText.getText().toString() : "";
    }
}
