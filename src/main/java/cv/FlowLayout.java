/*
 * Lays out visible children left to right and starts a new row when the next child's width plus
 * margins would overrun the content width. onMeasure measures each child and adds up row heights
 * to size the layout. onLayout splits the rows again from the measured sizes and fills three
 * parallel lists with each row's views, height and start x. It then places children using the
 * container gravity, horizontal per row and vertical for the whole block, plus each child's own
 * vertical layout_gravity. Children with match_parent height are measured again during layout to
 * fill their row, and only this class's LayoutParams are accepted.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.mirovel.android.core.view.R;

import java.util.ArrayList;
import java.util.List;

@TargetApi(14)
public class FlowLayout extends ViewGroup {
   /**
    * Container gravity; setGravity keeps both a horizontal and a vertical part set, and the
    * default is top and start.
    */
   private int gravity;
   /**
    * These three lists are parallel, with index i describing row i, and are rebuilt at the start
    * of every onLayout.
    */
   private final List<Integer> rowHeights;
   private final List<List<View>> rows;
   private final List<Integer> rowOffsets;

   public FlowLayout(Context context) {
      this(context, (AttributeSet)null);
   }

   public FlowLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      int startGravity;
      if (supportsGravityStart()) {
         startGravity = 8388611;
      } else {
         startGravity = 3;
      }

      // The default is top combined with Gravity.START, or with LEFT where start is unsupported.
      this.gravity = 48 | startGravity;
      this.rows = new ArrayList<>();
      this.rowHeights = new ArrayList<>();
      this.rowOffsets = new ArrayList<>();
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout, defStyleAttr, 0);

      try {
         int gravityAttr = array.getInt(R.styleable.FlowLayout_android_gravity, -1);
         // Only positive values are applied, so a missing attribute (-1) keeps the default;
         // setGravity fills in any missing axis.
         if (gravityAttr > 0) {
            this.setGravity(gravityAttr);
         }
      } finally {
         array.recycle();
      }

   }

   private static boolean supportsGravityStart() {
      boolean supported;
      if (Build.VERSION.SDK_INT >= 14) {
         supported = true;
      } else {
         supported = false;
      }

      return supported;
   }

   @Override
   protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
      boolean valid;
      // Plain MarginLayoutParams fail this check, so they are converted through
      // generateLayoutParams before the casts in measure and layout run.
      if (super.checkLayoutParams(params) && params instanceof LayoutParams) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   @Override
   protected LayoutParams generateDefaultLayoutParams() {
      // Children added without params fill both dimensions.
      return new LayoutParams(-1, -1);
   }

   @Override
   protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
      return new LayoutParams(params);
   }

   @Override
   public LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new LayoutParams(this.getContext(), attrs);
   }

   public int getGravity() {
      return this.gravity;
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      this.rows.clear();
      this.rowHeights.clear();
      this.rowOffsets.clear();
      // Width here is the content width inside the horizontal padding; height is the full view
      // height.
      int width = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
      int height = this.getHeight();
      int contentHeight = this.getPaddingTop();
      List<View> row = new ArrayList<>();
      // Only the low horizontal bits are tested: centre shifts each row by half its spare width,
      // right by all of it, and anything else by none. Gravity.END also ends in the right-hand
      // bits, so it aligns right like RIGHT without regard to layout direction. Example: with 300
      // content width and a row using 200, centring gives an offset of 50 plus the left padding.
      int horizontalGravity = this.gravity & 7;
      float horizontalFactor;
      if (horizontalGravity == 1) {
         horizontalFactor = 0.5F;
      } else if (horizontalGravity == 5) {
         horizontalFactor = 1.0F;
      } else {
         horizontalFactor = 0.0F;
      }

      int rowHeight = 0;
      int rowWidth = 0;

      // split the visible children into rows that fit the width
      for(int index = 0; index < this.getChildCount(); ++index) {
         View child = this.getChildAt(index);
         // Gone children take no space and join no row.
         if (child.getVisibility() != 8) {
            LayoutParams params = (LayoutParams)child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.bottomMargin + params.topMargin;
            // When the child would overrun, the current row is closed with its height and start
            // offset, and the child opens the next row.
            if (rowWidth + childWidth > width) {
               this.rowHeights.add(rowHeight);
               this.rows.add(row);
               this.rowOffsets.add((int)((float)(width - rowWidth) * horizontalFactor) + this.getPaddingLeft());
               contentHeight += rowHeight;
               row = new ArrayList<>();
               rowHeight = 0;
               rowWidth = 0;
            }

            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
            row.add(child);
         }
      }

      // The last row is closed after the loop, so the lists hold at least one row even when no
      // child is visible.
      this.rowHeights.add(rowHeight);
      this.rows.add(row);
      this.rowOffsets.add((int)((float)(width - rowWidth) * horizontalFactor) + this.getPaddingLeft());
      // Rows plus top padding; bottom padding is not included.
      int totalHeight = contentHeight + rowHeight;
      int verticalGravity = this.gravity & 112;
      int verticalOffset;
      if (verticalGravity == 16) {
         // Vertical gravity moves the whole block: centring gives half the spare height and bottom
         // gives all of it. Example: a 500 high view with 300 of rows, centred, moves them 100
         // down. The offset goes negative when the rows are taller than the view, moving them up.
         verticalOffset = (height - totalHeight) / 2;
      } else if (verticalGravity == 80) {
         verticalOffset = height - totalHeight;
      } else {
         verticalOffset = 0;
      }

      int rowCount = this.rows.size();
      int rowTop = this.getPaddingTop();

      for(int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
         int currentRowHeight = this.rowHeights.get(rowIndex);
         List<View> rowViews = this.rows.get(rowIndex);
         int childLeft = this.rowOffsets.get(rowIndex);
         int viewCount = rowViews.size();

         for(int viewIndex = 0; viewIndex < viewCount; ++viewIndex) {
            View view = rowViews.get(viewIndex);
            if (view.getVisibility() != 8) {
               LayoutParams params = (LayoutParams)view.getLayoutParams();
               // Match_parent-height children are measured again to exactly the row height minus
               // vertical margins. Width is exact for match_parent (content width less margins) or
               // a fixed size, and at most the content width for wrap_content, since
               // Integer.MIN_VALUE equals MeasureSpec.AT_MOST.
               if (params.height == -1) {
                  int widthSize = params.width;
                  int widthMode;
                  if (widthSize == -1) {
                     widthSize = width - params.leftMargin - params.rightMargin;
                     widthMode = MeasureSpec.EXACTLY;
                  } else if (widthSize < 0) {
                     widthSize = width;
                     widthMode = Integer.MIN_VALUE;
                  } else {
                     widthMode = MeasureSpec.EXACTLY;
                  }

                  view.measure(MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                        MeasureSpec.makeMeasureSpec(currentRowHeight - params.topMargin - params.bottomMargin, MeasureSpec.EXACTLY));
               }

               int measuredWidth = view.getMeasuredWidth();
               int measuredHeight = view.getMeasuredHeight();
               int gravityOffset;
               // Only the exact values centre-vertical, centre and bottom move a child within its
               // row; combined flags and the unset value -1 leave it at the row top. Example: a
               // row 60 high with a centred child 40 high and no margins puts the child 10 down.
               if (Gravity.isVertical(params.gravity)) {
                  int childGravity = params.gravity;
                  if (childGravity == 16 || childGravity == 17) {
                     gravityOffset = (currentRowHeight - measuredHeight - params.topMargin - params.bottomMargin) / 2;
                  } else if (childGravity == 80) {
                     gravityOffset = currentRowHeight - measuredHeight - params.topMargin - params.bottomMargin;
                  } else {
                     gravityOffset = 0;
                  }
               } else {
                  gravityOffset = 0;
               }

               int leftMargin = params.leftMargin;
               int topMargin = params.topMargin;
               view.layout(childLeft + leftMargin, rowTop + topMargin + gravityOffset + verticalOffset,
                     childLeft + measuredWidth + leftMargin, measuredHeight + rowTop + topMargin + gravityOffset + verticalOffset);
               // The next child starts after this one's width and both of its margins.
               childLeft += measuredWidth + params.leftMargin + params.rightMargin;
            }
         }

         // Rows stack by their recorded height, which already includes the children's vertical
         // margins.
         rowTop += currentRowHeight;
      }
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // The available row width is the parent's size less horizontal padding, whatever the mode.
      int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
      int heightSize = MeasureSpec.getSize(heightMeasureSpec);
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      int totalHeight = this.getPaddingTop() + this.getPaddingBottom();
      int childCount = this.getChildCount();
      int rowHeight = 0;
      int rowWidth = 0;
      int maxRowWidth = 0;

      for(int index = 0; index < childCount; ++index) {
         View child = this.getChildAt(index);
         // The last child also closes the final row; if that child is gone, the open row is closed
         // there.
         boolean isLast = index == childCount - 1;

         if (child.getVisibility() == 8) {
            if (isLast) {
               maxRowWidth = Math.max(maxRowWidth, rowWidth);
               totalHeight += rowHeight;
            }
         } else {
            int previousRowWidth = rowWidth;
            // This measurement is replaced by the child.measure call below, and that call's size
            // is what the row logic reads.
            this.measureChildWithMargins(child, widthMeasureSpec, rowWidth, heightMeasureSpec, totalHeight);
            LayoutParams params = (LayoutParams)child.getLayoutParams();
            int childWidth = params.width;
            int childHeightMode = Integer.MIN_VALUE;
            int childWidthMode;
            // Match_parent width becomes the exact available width less margins; wrap_content
            // becomes at most the available width.
            if (childWidth == -1) {
               childWidth = availableWidth - (params.leftMargin + params.rightMargin);
               childWidthMode = MeasureSpec.EXACTLY;
            } else if (childWidth < 0) {
               childWidth = availableWidth;
               childWidthMode = Integer.MIN_VALUE;
            } else {
               childWidthMode = MeasureSpec.EXACTLY;
            }

            int childHeight = params.height;
            // Height: a fixed size is exact, an unspecified parent height passes unspecified, and
            // anything else is at most the parent height through the AT_MOST start value.
            // Match_parent height is stretched later in onLayout.
            if (childHeight >= 0) {
               childHeightMode = MeasureSpec.EXACTLY;
            } else if (heightMode == 0) {
               childHeightMode = 0;
               childHeight = 0;
            } else {
               childHeight = heightSize;
            }

            child.measure(MeasureSpec.makeMeasureSpec(childWidth, childWidthMode), MeasureSpec.makeMeasureSpec(childHeight, childHeightMode));
            int occupiedWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            rowWidth = previousRowWidth + occupiedWidth;
            // On a wrap, the previous row's width counts toward the widest row, its height is
            // added, and this child starts a new row. Example: with 300 available, a row at 250
            // and a child of 80, the total of 330 overruns, so 250 is recorded and the new row is
            // 80 wide.
            if (rowWidth > availableWidth) {
               maxRowWidth = Math.max(maxRowWidth, previousRowWidth);
               totalHeight += rowHeight;
               rowHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
               rowWidth = occupiedWidth;
            } else {
               rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }

            if (isLast) {
               maxRowWidth = Math.max(maxRowWidth, rowWidth);
               totalHeight += rowHeight;
            }
         }
      }

      int measuredWidth = maxRowWidth + (this.getPaddingLeft() + this.getPaddingRight());
      // Width is the widest row plus padding unless the parent fixes it, in which case that exact
      // size is used; height follows the rows unless exact.
      this.setMeasuredDimension(widthMode != MeasureSpec.EXACTLY ? measuredWidth : MeasureSpec.getSize(widthMeasureSpec),
            heightMode == MeasureSpec.EXACTLY ? heightSize : totalHeight);
   }

   @TargetApi(14)
   public void setGravity(int gravity) {
      if (this.gravity != gravity) {
         int newGravity = gravity;
         // With no bits in the relative horizontal mask, start (or left where unsupported) is
         // added; with no bits in the vertical mask 112, top is added. Example: centre-vertical
         // alone becomes centre-vertical | start.
         if ((gravity & 8388615) == 0) {
            int startGravity;
            if (supportsGravityStart()) {
               startGravity = 8388611;
            } else {
               startGravity = 3;
            }

            newGravity = gravity | startGravity;
         }

         gravity = newGravity;
         if ((newGravity & 112) == 0) {
            gravity = newGravity | 48;
         }

         this.gravity = gravity;
         this.requestLayout();
      }

   }

   public static class LayoutParams extends MarginLayoutParams {
      /**
       * Vertical placement of this child inside its row; -1 when unset.
       */
      public int gravity;

      public LayoutParams(Context context, AttributeSet attrs) {
         super(context, attrs);
         this.gravity = -1;
         TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);

         try {
            // Read from android:layout_gravity, and -1 when the attribute is absent.
            this.gravity = array.getInt(R.styleable.FlowLayout_Layout_android_layout_gravity, -1);
         } finally {
            array.recycle();
         }

      }

      public LayoutParams(int width, int height) {
         super(width, height);
         this.gravity = -1;
      }

      public LayoutParams(android.view.ViewGroup.LayoutParams source) {
         super(source);
         this.gravity = -1;
      }
   }
}
