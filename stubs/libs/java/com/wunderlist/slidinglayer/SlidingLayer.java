/*
 * Moves the layer by translation only. slideTo works out the hidden length from the current size
 * and sets or animates translationX and translationY, and onLayout applies it again, so a state
 * set before the first layout still takes effect.
 */
package com.wunderlist.slidinglayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingLayer library (com.wunderlist:sliding-layer), which no registry serves.
 * A panel stuck to one edge of its parent: closed, it is slid off that edge so that only the offset
 * distance shows; opened, it lies at its laid-out place. A tap toggles it when asked to, and the
 * interact listener hears each change. Written from this app's caller (MirovelSlidingDrawer).
 */
public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    public static final int STICK_TO_TOP = -3;
    public static final int STICK_TO_BOTTOM = -4;

    private static final int DURATION = 250;

    private int stickTo = STICK_TO_RIGHT;
    private int shadowSize;
    private Drawable shadowDrawable;
    private int offsetDistance;
    private int previewOffsetDistance = -1;
    private boolean opened;
    private OnInteractListener listener;

    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }

    public SlidingLayer(Context context) {
        this(context, null);
    }

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
        slideTo(opened, false);
    }

    public void setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
        invalidate();
    }

    public void setShadowDrawable(Drawable shadowDrawable) {
        this.shadowDrawable = shadowDrawable;
        invalidate();
    }

    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
        slideTo(opened, false);
    }

    /** A negative distance means the layer has no preview state. */
    public void setPreviewOffsetDistance(int previewOffsetDistance) {
        // This stub only stores the distance. No preview is ever shown and onShowPreview and
        // onPreviewShowed are never called, unlike the library, which can open the layer partway,
        // to this distance.
        this.previewOffsetDistance = previewOffsetDistance;
    }

    public void setChangeStateOnTap(boolean changeStateOnTap) {
        setOnClickListener(changeStateOnTap ? v -> {
            if (opened) {
                closeLayer(true);
            } else {
                openLayer(true);
            }
        } : null);
        setClickable(changeStateOnTap);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        this.listener = listener;
    }

    public void openLayer(boolean smoothAnimation) {
        if (listener != null) {
            listener.onOpen();
        }
        slideTo(true, smoothAnimation);
    }

    public void closeLayer(boolean smoothAnimation) {
        if (listener != null) {
            listener.onClose();
        }
        slideTo(false, smoothAnimation);
    }

    private void slideTo(final boolean open, boolean smooth) {
        boolean changed = opened != open;
        opened = open;
        if (getWidth() == 0 && getHeight() == 0) {
            return; // not laid out yet: onLayout places it
        }
        // hidden part of the layer: all of it but the offset distance along the stuck edge
        int hiddenX = open ? 0 : Math.max(0, getWidth() - offsetDistance);
        int hiddenY = open ? 0 : Math.max(0, getHeight() - offsetDistance);
        float x = stickTo == STICK_TO_RIGHT ? hiddenX : stickTo == STICK_TO_LEFT ? -hiddenX : 0;
        float y = stickTo == STICK_TO_BOTTOM ? hiddenY : stickTo == STICK_TO_TOP ? -hiddenY : 0;
        animate().cancel();
        Runnable done = () -> {
            if (changed && listener != null) {
                if (open) {
                    listener.onOpened();
                } else {
                    listener.onClosed();
                }
            }
        };
        if (smooth) {
            animate().translationX(x).translationY(y).setDuration(DURATION).withEndAction(done);
        } else {
            setTranslationX(x);
            setTranslationY(y);
            done.run();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            slideTo(opened, false);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // the shadow runs along the edge that faces away from the stuck side
        if (shadowDrawable != null && shadowSize > 0) {
            int w = getWidth();
            int h = getHeight();
            if (stickTo == STICK_TO_BOTTOM) {
                shadowDrawable.setBounds(0, 0, w, shadowSize);
            } else if (stickTo == STICK_TO_TOP) {
                shadowDrawable.setBounds(0, h - shadowSize, w, h);
            } else if (stickTo == STICK_TO_LEFT) {
                shadowDrawable.setBounds(w - shadowSize, 0, w, h);
            } else {
                shadowDrawable.setBounds(0, 0, shadowSize, h);
            }
            shadowDrawable.draw(canvas);
        }
    }
}
