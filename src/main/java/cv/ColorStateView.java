/*
 * Draws the colour list as equal-width, full-height bars side by side, with a dividerSize gap
 * before each bar and after the last one. Bar geometry is recomputed on measure, on size change
 * and on every invalidate. Drawing is skipped until that has run once.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.logging.DimensionUnit;

import java.util.ArrayList;
import java.util.List;

public class ColorStateView extends View {
   private List<Integer> colors;
   private float dividerSize;
   private Paint paint;
   private float segmentWidth;
   private float viewHeight;
   private float viewWidth;
   /**
    * Stays false until computeSegments has run, so onDraw draws nothing before the first measure.
    */
   private boolean measured = false;

   public ColorStateView(Context context) {
      super(context);
      this.initialize();
   }

   public ColorStateView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initialize();
   }

   public ColorStateView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initialize();
   }

   @TargetApi(21)
   public ColorStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.initialize();
   }

   private void computeSegments() {
      this.viewWidth = (float)this.getWidth();
      this.viewHeight = (float)this.getHeight();
      // There is one more gap than there are bars. Example: 300px wide, 2px gaps and 11 colours
      // give 24px of gaps and (300 - 24) / 11 ≈ 25.1px per bar.
      float totalDividerWidth = (float)(this.colors.size() + 1) * this.dividerSize;
      this.segmentWidth = (this.viewWidth - totalDividerWidth) / (float)this.colors.size();
      this.measured = true;
   }

   protected void initialize() {
      // The default gap is 2dp converted to pixels.
      this.dividerSize = DimensionUnit.DP.toFloatPixels(this.getContext(), 2);
      this.paint = new Paint();
      this.paint.setColor(-16777216);
      this.paint.setAntiAlias(true);
      this.colors = new ArrayList<>();
      // Eleven entries with a single distinct middle one, an odd count so setMiddleColor has a
      // centre to replace.
      this.colors.add(-65536);
      this.colors.add(-65536);
      this.colors.add(-65536);
      this.colors.add(-65536);
      this.colors.add(-65536);
      this.colors.add(-16777216);
      this.colors.add(-16711936);
      this.colors.add(-16711936);
      this.colors.add(-16711936);
      this.colors.add(-16711936);
      this.colors.add(-16711936);
   }

   @Override
   public void invalidate() {
      // Recomputed before the redraw so setters that change the colours or the gap size take
      // effect on the next draw.
      this.computeSegments();
      super.invalidate();
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (this.measured) {
         float right = 0.0F;
         float left = 0.0F;

         for(int index = 0; index < this.colors.size(); ++index) {
            this.paint.setColor((Integer)this.colors.get(index));
            // The gap is added before each bar, so the first bar starts at dividerSize.
            left += this.dividerSize;
            right = left + this.segmentWidth;
            canvas.drawRect(left, 0.0F, right, this.viewHeight, this.paint);
            left = right;
         }
      }

   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.computeSegments();
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.computeSegments();
   }

   public void setColorList(List<Integer> colorList) {
      this.colors.clear();
      this.colors.addAll(colorList);
      this.invalidate();
   }

   public void setDividerSize(int size) {
      // Takes dp and stores pixels.
      this.dividerSize = DimensionUnit.DP.toFloatPixels(this.getContext(), size);
      this.invalidate();
   }

   public void setMiddleColor(int color) {
      // Only odd, non-empty lists have a single centre; for 11 entries, index 5 is replaced. No
      // invalidate happens here, so the change shows at the next redraw.
      if (this.colors != null && !this.colors.isEmpty() && this.colors.size() % 2 == 1) {
         this.colors.set((this.colors.size() - 1) / 2, color);
      }

   }
}
