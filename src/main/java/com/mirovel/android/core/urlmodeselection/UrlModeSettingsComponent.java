/*
 * Single-method factory whose build() returns a UrlModeSettingsRequest.
 */
package com.mirovel.android.core.urlmodeselection;

/**
 * Builds a wired settings request for the URL mode screen.
 */
public interface UrlModeSettingsComponent {
    UrlModeSettingsRequest build();
}
