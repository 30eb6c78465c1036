/*
 * Callback that receives the clicked dialog, so it can read state such as the entered input.
 */
package com.mirovel.android.core.view.dialog.listener;

import com.mirovel.android.core.view.dialog.MirovelDialog;

/**
 * Called when a dialog button is clicked, before the dialog is dismissed.
 */
public interface OnDialogButtonClick {

    void onButtonClick(MirovelDialog dialog);
}
