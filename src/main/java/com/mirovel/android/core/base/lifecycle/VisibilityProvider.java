package com.mirovel.android.core.base.lifecycle;

/**
 * Interface for querying whether or not an object is visible to the user.
 */
public interface VisibilityProvider {

    /**
     * True when the object is currently shown to the user.
     */
    boolean isVisibleToUser();
}
