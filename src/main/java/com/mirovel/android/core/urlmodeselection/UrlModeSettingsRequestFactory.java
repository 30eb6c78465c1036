/*
 * Factory that returns a new, unconfigured UrlModeSettingsRequest on every get or create call.
 */
package com.mirovel.android.core.urlmodeselection;

import dagger.internal.Factory;

public final class UrlModeSettingsRequestFactory implements Factory<UrlModeSettingsRequest> {
    @Override
    public UrlModeSettingsRequest get() {
        return create();
    }

    public static UrlModeSettingsRequest create() {
        return new UrlModeSettingsRequest();
    }
}
