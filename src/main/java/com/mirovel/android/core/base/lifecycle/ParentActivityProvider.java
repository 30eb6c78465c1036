/*
 * Declares one method that returns the Activity an object is hosted in.
 */
package com.mirovel.android.core.base.lifecycle;

import android.app.Activity;

/**
 * Implemented by objects that live inside an activity, such as screens.
 */
public interface ParentActivityProvider {

    Activity getParentActivity();
}
