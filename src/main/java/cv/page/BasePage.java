/*
 * A subclass receives the context in onCreate and calls inflateLayout to build its view and bind
 * its fields; onPause and onResume are empty hooks.
 */
package cv.page;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A part of a screen with its own layout and lifecycle; the context it is created with is the
 * hosting screen's activity.
 */
public abstract class BasePage {

    protected Context context;
    protected View view;

    public abstract void onCreate(Context context, Bundle bundle);

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Inflates the page's layout and binds the page's views in it.
     */
    protected View inflateLayout(int layoutId) {
        // BasePage never assigns context itself, so a subclass must set it, for example in
        // onCreate, before calling this method.
        view = View.inflate(context, layoutId, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The hosting activity.
     */
    public Context getParentScreen() {
        return context;
    }
}
