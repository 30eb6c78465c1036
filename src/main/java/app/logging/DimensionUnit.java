/*
 * Converts a size given in DP, SP or raw pixels into pixels, scaling through the context's display
 * metrics for DP and SP.
 */
package app.logging;

import android.content.Context;
import android.util.TypedValue;

public enum DimensionUnit {
  DP, SP, PX;

  public float toFloatPixels(Context context, Number value) {
    if (this == DP) {
      // The value is truncated to int before scaling, so 1.5dp converts as 1dp; toIntPixels scales
      // the full float and truncates only the result.
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.intValue(),
          context.getResources().getDisplayMetrics());
    } else if (this == SP) {
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.intValue(),
          context.getResources().getDisplayMetrics());
    } else {
      // PX returns the value unchanged, with no scaling.
      return value.floatValue();
    }
  }

  public int toIntPixels(Context context, Number value) {
    if (this == DP) {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.floatValue(),
          context.getResources().getDisplayMetrics());
    } else if (this == SP) {
      return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value.floatValue(),
          context.getResources().getDisplayMetrics());
    } else {
      return value.intValue();
    }
  }
}
