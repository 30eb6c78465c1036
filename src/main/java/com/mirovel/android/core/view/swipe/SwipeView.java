/*
 * Turns a FrameLayout into a row whose second child slides left by up to openWidth pixels, driven
 * by a ViewDragHelper. Touches over the sliding child are intercepted and handled in onTouchEvent,
 * which records the time and place of the press, turns quick taps into clicks, and passes every
 * event to the drag helper. The helper callback picks which view may be captured, clamps its
 * position, settles it fully open or closed on release, and reports onOpen or onClose once
 * settling stops. The state field links those release decisions, and the open and close calls, to
 * the callback reported when the helper goes idle; computeScroll advances each settle frame by
 * frame.
 */
package com.mirovel.android.core.view.swipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.mirovel.android.core.view.R;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.logging.LogFacade;

import java.util.ArrayList;
import java.util.List;

public class SwipeView extends FrameLayout {

    /**
     * Milliseconds after ACTION_DOWN: an ACTION_UP sooner than this counts as a click, and an
     * ACTION_MOVE later than this keeps ancestors from taking the gesture.
     */
    private final static long TOUCH_THRESHOLD = 100;
    private ViewDragHelper viewDragHelper;
    /**
     * Filled on attach with the touch-start view (or the sliding child) and all its descendants;
     * index 0 is that root, used to hit-test ACTION_DOWN.
     */
    private List<View> draggableViewList;
    private Callback callback;
    private View swipeView;
    private enum State { IDLE, DRAGGING, RELEASE_TO_OPEN, RELEASE_TO_CLOSE }
    private State state = State.IDLE;
    /**
     * Pixel distance the child slides left when open, read from the openWidth attribute; stays 0
     * without one.
     */
    private int openWidth = 0;
    private Rect outerRect;
    private boolean isSwipeEnabled = true;
    private long touchStart;
    private boolean isDownOnDraggable;


    private ViewDragHelper.Callback dragHelperCallback = new ViewDragHelper.Callback() {

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The checks use the child's current right edge, not the proposed left. With width
            // 1000, openWidth 200 and right edge at 750, closeWidth is 250 > 200, so -200 is
            // returned.
            int closeWidth = getWidth() - child.getRight();
            if (child.getRight() > getWidth()) {
                return 0;
            } else if (closeWidth > openWidth) {
                return -openWidth;
            }
            return left;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            viewDragHelper.captureChildView(swipeView, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // When the helper goes idle after a release, open or close, the matching callback
            // fires once; an idle reached from DRAGGING only resets the state.
            super.onViewDragStateChanged(state);
            // 0 is the drag helper's idle state
            if (state == 0 && SwipeView.this.state != State.IDLE) {
                if (callback != null) {
                    if (SwipeView.this.state == State.RELEASE_TO_OPEN) {
                        callback.onOpen(SwipeView.this);
                    } else if (SwipeView.this.state == State.RELEASE_TO_CLOSE) {
                        callback.onClose(SwipeView.this);
                    }
                }
                SwipeView.this.state = State.IDLE;
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // With openWidth 200, a gap of 80 (less than 100) settles closed at 0, and a gap of
            // 120 settles open at -200. With openWidth 0 the limit is 0, so a gap of 0 takes the
            // open branch.
            int closeWidth = getWidth() - releasedChild.getRight();
            if (closeWidth < (openWidth / 2)) {
                LogFacade.debug("SwipeView", "View released to close");
                state = State.RELEASE_TO_CLOSE;
                viewDragHelper.settleCapturedViewAt(0, 0);
            } else {
                LogFacade.debug("SwipeView", "View released to open");
                state = State.RELEASE_TO_OPEN;
                viewDragHelper.settleCapturedViewAt(-openWidth, 0);
            }
            // Starts the redraw loop in which computeScroll advances the settle.
            invalidate();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the registered swipe view or touch-start view and their descendants can be
            // captured; capturing one marks the drag as started and reports onDrag. The drag
            // helper offers only direct children, so the sliding view also counts when the touch
            // went down on a nested touch-start view.
            boolean contains = draggableViewList.contains(child) || (child == swipeView && isDownOnDraggable);
            if (contains) {
                state = State.DRAGGING;
                if (callback != null) callback.onDrag(SwipeView.this);
            }
            return contains;
        }
    };

    public SwipeView(Context context) {
        super(context);
        init(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public SwipeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Depth-first and root first, so the view passed in lands at index 0.
     */
    private void addViewToDraggableList(View view) {
        draggableViewList.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0 ; i < viewGroup.getChildCount(); i ++) {
                addViewToDraggableList(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * getHitRect gives parent coordinates, which match the event coordinates here because the
     * child is a direct child; one Rect is reused across events.
     */
    private boolean contains(View child, MotionEvent event) {
        if (outerRect == null) {
            outerRect = new Rect();
        }
        child.getHitRect(outerRect);
        return outerRect.contains((int) event.getX(), (int) event.getY());
    }

    private void init(Context context, AttributeSet attrs) {
        draggableViewList = new ArrayList<>();
        viewDragHelper = ViewDragHelper.create(this, 1.0f, dragHelperCallback);

        if (attrs != null) {
            // The dimension is converted to pixels and truncated by the int cast.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeView, 0, 0);
            openWidth = (int) typedArray.getDimension(R.styleable.SwipeView_openWidth, openWidth);
        }
    }

    /**
     * Does nothing while swiping is disabled; needs the view attached so that swipeView is set.
     * onClose fires when the slide reaches idle.
     */
    public void close() {
        if (isSwipeEnabled) {
            state = State.RELEASE_TO_CLOSE;
            viewDragHelper.smoothSlideViewTo(swipeView, 0, 0);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Continues each frame until the helper reports the settle is finished.
        if(viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(SwipeView.this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The sliding child is the one at index 1, drawn above index 0 in FrameLayout order.
        swipeView  = getChildAt(1);
        // If no touch-start view is found in the subtree, the whole sliding child acts as the drag
        // handle.
        View touchStart = findViewById(R.id.swipeView_touchStart);
        addViewToDraggableList(touchStart != null ? touchStart : swipeView);
    }

    /**
     * Intercepts touches that land on the swipe view or that the drag helper wants to handle,
     * so that they are routed to onTouchEvent(MotionEvent event)
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        LogFacade.info("SwipeView", "onInterceptTouch isSwipeEnabled: " + isSwipeEnabled);
        if(!isSwipeEnabled) return super.onInterceptTouchEvent(event);
        // Once a drag or settle is under way, moves are kept from ancestors.
        if(event.getAction() == MotionEvent.ACTION_MOVE && state!=State.IDLE) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        if(!isSwipeEnabled) {
            LogFacade.info("SwipeView", "onInterceptTouch? " + super.onInterceptTouchEvent(event));
            return super.onInterceptTouchEvent(event);
        } else if(contains(swipeView, event)) {
            LogFacade.info("SwipeView", "onInterceptTouch? true");
            return true;
        } else {
            return viewDragHelper.shouldInterceptTouchEvent(event) || super.onInterceptTouchEvent(event);
        }
    }

    /**
     * Delegate the touch event to the drag helper to handle it
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogFacade.info("SwipeView", "onTouch isSwipeEnabled: " + isSwipeEnabled);
        if(!isSwipeEnabled) return super.onTouchEvent(event);
        // isDownOnDraggable is read later by tryCaptureView; index 0 must exist, which holds only
        // after attach.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchStart = System.currentTimeMillis();
            Rect draggableRect = new Rect();
            draggableViewList.get(0).getDrawingRect(draggableRect);
            offsetDescendantRectToMyCoords(draggableViewList.get(0), draggableRect);
            isDownOnDraggable = draggableRect.contains((int) event.getX(), (int) event.getY());
        }

        // A down at time t and an up at t+60 give a click; an up at t+150 gives none. The event
        // still reaches the helper below.
        if(System.currentTimeMillis() - touchStart < TOUCH_THRESHOLD && event.getAction() == MotionEvent.ACTION_UP){
            LogFacade.debug("SwipeView", "onClick!");
            callOnClick();
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE && System.currentTimeMillis() - touchStart > TOUCH_THRESHOLD) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        // Returning true keeps the rest of the gesture coming to this view, whatever the helper
        // does with it.
        viewDragHelper.processTouchEvent(event);
        return true;
    }

    public void open() {
        if (isSwipeEnabled) {
            state = State.RELEASE_TO_OPEN;
            // state is set before the slide starts, so onOpen fires when the helper turns idle.
            viewDragHelper.smoothSlideViewTo(swipeView, -openWidth, 0);
            invalidate();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * When false, both touch methods fall back to FrameLayout and open and close do nothing; a
     * settle already running still finishes through computeScroll.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        isSwipeEnabled = swipeEnabled;
    }

    /**
     * onDrag fires when a view is captured; onOpen and onClose fire when settling ends.
     */
    public interface Callback {
        void onClose(SwipeView swipeView);
        void onOpen(SwipeView swipeView);
        void onDrag(SwipeView swipeView);
    }
}
