/*
 * Holds one candidate value for a URL mode setting, tagged with its environment, its source
 * (Server or Client) and an optional trade server key. It ranks itself for deduplication and
 * lookup and renders its own label for the selection dialogs.
 */
package com.mirovel.android.core.urlmodeselection;

import android.text.Html;

import com.mirovel.android.core.configuration.model.BuildEnvironment;

public class UrlModeOption {
    private BuildEnvironment environment;
    private String source;
    private String value;
    private String serverKey;

    public String getServerKey() {
        return this.serverKey;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Server entries outrank client ones, and within each source PROD beats TEST beats DEV: 100,
     * 95 and 90 for server, 85, 80 and 75 for client. CUSTOM, or any other environment, gets 0
     * from either source.
     */
    public int getPriority() {
        if (this.environment == BuildEnvironment.PROD && "Server".equals(this.source)) {
            return 100;
        }
        if (this.environment == BuildEnvironment.TEST && "Server".equals(this.source)) {
            return 95;
        }
        if (this.environment == BuildEnvironment.DEV && "Server".equals(this.source)) {
            return 90;
        }
        if (this.environment == BuildEnvironment.PROD) {
            return 85;
        }
        if (this.environment == BuildEnvironment.TEST) {
            return 80;
        }
        if (this.environment == BuildEnvironment.DEV) {
            return 75;
        }
        return 0;
    }

    /**
     * The literal value Default is shown as a bold DEFAULT whatever the environment. Anything else
     * reads like PROD (Server): value, with the environment in bold and the source in italics.
     */
    public CharSequence getDisplayText() {
        if ("Default".equals(this.value)) {
            return Html.fromHtml("<b>DEFAULT</b>");
        }
        return Html.fromHtml("<b>" + this.environment.name() + "</b> (<i>" + this.source + "</i>): " + this.value);
    }

    public UrlModeOption(BuildEnvironment environment, String source, String optionType, String value, String serverKey) {
        this.environment = environment;
        this.source = source;
        this.value = value;
        this.serverKey = serverKey;
    }
}
