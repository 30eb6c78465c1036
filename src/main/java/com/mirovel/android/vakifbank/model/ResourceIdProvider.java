/*
 * A contract for types that expose a single Android resource id.
 */
package com.mirovel.android.vakifbank.model;

public interface ResourceIdProvider {
    int getResourceId();
}
