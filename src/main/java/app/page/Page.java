/*
 * Lifecycle callbacks that a hosting screen forwards to one part of itself, with saveState
 * supplying a Bundle to keep across recreation.
 */
package app.page;

import android.content.Context;
import android.os.Bundle;

/**
 * A part of a screen that follows the screen's lifecycle (see ScreenView.getBindedPage()).
 */
public interface Page {

    void init(Context context, Bundle savedInstanceState);

    void pause();

    void resume();

    Bundle saveState();

    void destroy();
}
