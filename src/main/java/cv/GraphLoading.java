/*
 * A loading indicator of fixed size. It measures to 48 dp square whatever its parent allows, and
 * uses an animation drawable as its background. In the layout editor it uses a different, single
 * drawable instead.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

public class GraphLoading extends AnimationDrawableView {

    private int sizePx;

    public GraphLoading(Context context) {
        super(context);
        init();
    }

    public GraphLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GraphLoading(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {

        final int sizeDp = 48;

        // Converts 48 dp to pixels for this display. At a density of 2.0, for example, this gives
        // 96 px.
        sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, getResources().getDisplayMetrics());

        if (!isInEditMode()) {
            setBackgroundResource(com.mirovel.android.core.view.R.drawable.animation_graph_loader);
        } else {
            setBackgroundResource(com.mirovel.android.core.view.R.drawable.animation_graph_loader_1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is discarded and both sides are set from sizePx, which was
        // computed in init during construction.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.EXACTLY);
        int measuredHeight = MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.EXACTLY);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
