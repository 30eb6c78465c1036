/*
 * Shows a plain error screen: it inflates the error layout, binds its toolbar, then gives that
 * toolbar back navigation and the app-name title.
 */
package com.mirovel.android.vakifbank.view.modules.error;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.vakifbank.R;
import com.mirovel.android.vakifbank.util.view.toolbar.MirovelToolbar;
import com.mirovel.android.vakifbank.view.base.BaseScreenView;

public class ErrorScreen extends BaseScreenView {

    @BindView(R.id.screenError_mirovelToolbar)
    MirovelToolbar mirovelToolbar;

    public ErrorScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);
        // Binding must run before the toolbar calls below, since the toolbar field is null until
        // then.
        setContentAndBind(R.layout.screen_error);

        setupToolbar(mirovelToolbar);
        restoreBackNavigation();
        mirovelToolbar.setTitle(R.string.VakifBank);
    }
}
