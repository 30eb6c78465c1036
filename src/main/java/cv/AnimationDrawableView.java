/*
 * Runs an AnimationDrawable background only while the view is attached, starting it on attach and
 * stopping it on detach.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

public class AnimationDrawableView extends View {
   private AnimationDrawable animationDrawable;

   public AnimationDrawableView(Context context) {
      super(context);
   }

   public AnimationDrawableView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public AnimationDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @TargetApi(21)
   public AnimationDrawableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Only the background present at attach time is started; one set later runs only after the
      // next reattach.
      if (this.getBackground() != null && this.getBackground() instanceof AnimationDrawable) {
         this.animationDrawable = (AnimationDrawable)this.getBackground();
         this.animationDrawable.start();
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Stops the drawable remembered from the last attach, even if the background has since been
      // replaced.
      if (this.animationDrawable != null) {
         this.animationDrawable.stop();
      }
   }
}
