/*
 * Builds a two-state button tint for a check box: the primary color when unchecked and the accent
 * color when checked, each of which the tcbTint and tcbTintSelected XML attributes can override.
 * Every constructor runs the superclass setup and then initTint, so the tint is set once, at
 * construction.
 */
package cv;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mirovel.android.core.view.R;

public class TintCheckBox extends FontCheckBox {
	public TintCheckBox(Context context) {
		super(context);
		initTint(context, null);
	}

	private void initTint(Context context, AttributeSet attrs) {
		int tintColor = this.getResources().getColor(R.color.colorPrimary);
		int selectedTint = this.getResources().getColor(R.color.colorAccent);

		// With no attribute set, as in the code-only constructor, the resource defaults are used
		// unchanged.
		if (attrs != null) {
			TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintCheckBox, 0, 0);
			tintColor = arr.getColor(R.styleable.TintCheckBox_tcbTint, tintColor);
			selectedTint = arr.getColor(R.styleable.TintCheckBox_tcbTintSelected, selectedTint);
			arr.recycle();
		}

		// The unchecked row uses the negated state, so it matches any state without checked; rows
		// pair one to one with the color array.
		ColorStateList stateList = new ColorStateList(new int[][] {
				new int[] { -android.R.attr.state_checked },
				new int[] { android.R.attr.state_checked },
		},
				new int[] {
						tintColor,
						selectedTint
				}
		);
		this.setSupportButtonTintList(stateList);
	}

	public TintCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTint(context, attrs);
	}

	public TintCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initTint(context, attrs);
	}
}
