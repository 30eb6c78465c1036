/*
 * Tints the thumb and track of a switch with one of two colors and dims the whole switch by state.
 * The colors default to the primary and accent colors, and tsTint and tsTintSelected can override
 * them. updateState runs on every drawable state change and on attach, and reads flags from
 * ViewUtilities.findState to choose the alpha and the color.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

public class TintSwitch extends SwitchCompat {
	private int tint = -1;
	private int selectedTint = -1;


	public TintSwitch(Context context) {
		super(context);
		initAttributes(context, null);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		tint = this.getResources().getColor(R.color.colorPrimary);
		selectedTint = this.getResources().getColor(R.color.colorAccent);
		if (attrs != null) {
			TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintSwitch, 0, 0);
			tint = arr.getColor(R.styleable.TintSwitch_tsTint, tint);
			selectedTint = arr.getColor(R.styleable.TintSwitch_tsTintSelected, selectedTint);

			arr.recycle();
		}
	}

	/**
	 * Applies the given color to the thumb and track drawables; with -1 both are left as they are.
	 * The track also gets alpha 127, about half of 255, so it draws lighter than the thumb.
	 */
	private void setColorFilter(int tint) {
		if (getThumbDrawable() != null && tint != -1) {
			Drawable drawable = getThumbDrawable();
			drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
			setThumbDrawable(drawable);
		}
		if (getTrackDrawable() != null && tint != -1) {
			Drawable drawable = getTrackDrawable();
			drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
			drawable.setAlpha(127);
			setTrackDrawable(drawable);
		}
	}


	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		updateState();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		updateState();
	}

	public TintSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	private void updateState() {
		if (Build.VERSION.SDK_INT > 10) {
			boolean[] states = ViewUtilities.findState(getDrawableState());
			// A false first flag gives half alpha and a true one gives full alpha; the fourth flag
			// alone chooses the selected color over the normal one.
			if (!states[0]) {
				setAlpha(0.5f);
			} else {
				setAlpha(1.0f);
			}
			if (states[3]) {
				setColorFilter(selectedTint);
			} else {
				setColorFilter(tint);
			}
		}
	}

	public TintSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}
}
