package com.mirovel.android.vakifbank.view.modules.error;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;

public class ErrorScreen_ViewBinding implements Unbinder {
  private ErrorScreen screen;

  public ErrorScreen_ViewBinding(ErrorScreen screen, View source) {
    this.screen = screen;

    // Throws if the layout lacks this id or the view is not a MirovelToolbar, so the screen never
    // sees a null toolbar.
    screen.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenError_mirovelToolbar, "field 'mirovelToolbar'", MirovelToolbar.class);
  }

  @Override
  public void unbind() {
    ErrorScreen screen = this.screen;
    // Unbinding twice is an error; the field is cleared first so a second call hits this check.
    if (screen == null) throw new IllegalStateException("Bindings already cleared.");
    this.screen = null;

    screen.mirovelToolbar = null;
  }
}
