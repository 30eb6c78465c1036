/*
 * Looks up its content TextView by the config's id during base construction, and later sets the
 * message text on it.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.widget.TextView;

/**
 * Message dialog: a title, a content text and buttons.
 */
public class MirovelAlertDialog extends MirovelDialog {

    // Set from initContentView(), which runs inside the super constructor: no initializer here.
    private TextView contentTextView;

    public MirovelAlertDialog(Activity activity, MirovelDialogLayoutConfig.Alert config) {
        super(activity, config);
    }

    @Override
    public void initContentView() {
        int id = ((MirovelDialogLayoutConfig.Alert) getMirovelDialogLayoutConfig()).getIdContentTextView();
        // An id of -1 leaves the view null, and setContent then does nothing.
        if (id != -1) {
            contentTextView = getRootView().findViewById(id);
        }
    }

    /**
     * A null content value is passed to setText unchanged.
     */
    public void setContent(String content) {
        if (contentTextView != null) {
            contentTextView.setText(content);
        }
    }
}
