/*
 * Applies one color filter to both the progress drawable and the indeterminate drawable when the
 * bar is attached to a window. The color defaults to the accent color and the tpbTint attribute
 * can override it.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.mirovel.android.core.view.R;

public class TintProgressBar extends ProgressBar {
	private int tintColor = -1;

	public TintProgressBar(Context context) {
		super(context);
		initAttributes(context, null);
	}

	private void initAttributes(Context context, AttributeSet attrs) {

		// The resource default is loaded before the attributes are read, so it stays in place when
		// tpbTint is absent.
		tintColor = this.getResources().getColor(R.color.colorAccent);
		if (attrs != null) {
			TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintProgressBar, 0, 0);
			tintColor = arr.getColor(R.styleable.TintProgressBar_tpbTint, tintColor);
			arr.recycle();

		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Skipped in the layout editor preview.
		if (!isInEditMode()) {
			if (getProgressDrawable() != null && tintColor != -1) {
				Drawable drawable = getProgressDrawable();
				drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
				setProgressDrawable(drawable);
			}
			if (getIndeterminateDrawable() != null && tintColor != -1) {
				Drawable drawable = getIndeterminateDrawable();
				drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
				setIndeterminateDrawable(drawable);
			}
		}
	}

	/**
	 * Only stores the color. onAttachedToWindow is the only place the filter is set, so the new
	 * color shows after the view is next attached.
	 */
	public void setTintColor(int color){
		tintColor = color;
	}

	public TintProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public TintProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}
}
