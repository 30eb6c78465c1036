/*
 * Stateless singleton marker; the private constructor leaves EMPTY as its only instance.
 */
package com.mirovel.android.core.configuration.trademodel;

import java.io.Serializable;

import app.client.shared.core.util.collection.Persistable;

public final class EmptyMarker implements Persistable, Serializable {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private EmptyMarker() {
    }
}
