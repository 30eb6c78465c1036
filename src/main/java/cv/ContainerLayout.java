/*
 * Adds only the two constructors needed to create a FrameLayout from code and from XML; all layout
 * behaviour is FrameLayout's own.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Plain container for compound views that inflate their own content into themselves.
 */
public class ContainerLayout extends FrameLayout {

    public ContainerLayout(Context context) {
        super(context);
    }

    public ContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
