/*
 * A frame layout that switches between its content child, a full progress panel, a progress panel
 * over the content, a message panel, or nothing at all. The constructors inflate the panels into
 * this layout, and the one remaining child becomes the content. setState records the state and
 * updateVisibility maps it onto those four views. The show methods are the public entry points;
 * the message ones return a MessageBuilder that clears the panel and then fills in text.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovel.android.core.view.R;

import app.logging.LogFacade;

public class StateLayout extends FrameLayout {

    private View contentView;
    private FrameLayout progressOverContentContainer;
    private FrameLayout progressContainer;
    private TextView messageText;
    private Button positiveButton;
    private Button negativeButton;
    private TextView titleText;
    private ImageView messageImage;
    private LinearLayout messageContainer;
    /**
     * Starts as null, which updateVisibility handles the same way as CONTENT.
     */
    private LayoutState state;

    public StateLayout(Context context) {
        super(context);
        inflateLayout(null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(attrs);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StateLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        inflateLayout(attrs);
    }


    /**
     * Clears and hides every part of the message panel, including button listeners, so a new
     * message never shows leftover text or actions. The null checks cover the optional title and
     * image and the editor case where nothing is inflated.
     */
    private void resetViews() {
        if (messageImage != null) {
            messageImage.setImageResource(0);
            messageImage.setVisibility(GONE);
        }
        if (titleText != null) {
            titleText.setText(null);
            titleText.setVisibility(GONE);
        }
        if (messageText != null) {
            messageText.setText(null);
            messageText.setVisibility(GONE);
        }
        if (positiveButton != null) {
            positiveButton.setText(null);
            positiveButton.setOnClickListener(null);
            positiveButton.setVisibility(GONE);
        }
        if (negativeButton != null) {
            negativeButton.setText(null);
            negativeButton.setOnClickListener(null);
            negativeButton.setVisibility(GONE);
        }
    }

    /**
     * Returns the first child that is not one of the three panels, or null if there is none.
     */
    private View findContentView() {
        LogFacade.logNext("AbsStateLayout", "findContentView");
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != progressContainer
                    && getChildAt(i) != progressOverContentContainer
                    && getChildAt(i) != messageContainer) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Shows neither content nor message; a message set on the returned builder is shown.
     */
    public MessageBuilder showEmpty() {
        setState(LayoutState.EMPTY);
        return new MessageBuilder(this);
    }

    public MessageBuilder showMessage() {
        // The state is set before the builder is created, and creating the builder wipes the
        // panel.
        setState(LayoutState.MESSAGE);
        return new MessageBuilder(this);
    }

    public void showProgress() {
        setState(LayoutState.PROGRESS);
    }

    public void showProgressOverContent() {
        setState(LayoutState.PROGRESS_OVER_CONTENT);
    }

    /**
     * A subclass may override this to inflate another layout, which must provide the ids looked up
     * in inflateLayout.
     */
    protected int getLayoutResId() {
        return R.layout.layout_state;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The three inflated panels plus one content child make four children; any other count
            // throws.
            if (getChildCount() > 4) {
                throw new IllegalStateException("State layout can only have '1' child");
            }
            if (getChildCount() < 4) {
                throw new IllegalStateException("State layout must have at least 1 child");
            }
            if (contentView == null) {
                contentView = findContentView();
            }
            // Raises the overlay so it draws above the content regardless of child order.
            progressOverContentContainer.bringToFront();
            // Applies whatever state was set before attachment, since setState only updates
            // visibility when the state changes.
            updateVisibility();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Picks up content that was not found at attach time.
        if (contentView == null) {
            contentView = findContentView();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // While the panels are being inflated, their fields are still null, so the test is false
        // and no panel is taken as content. After they are assigned, the first child added becomes
        // the content, and any later child is ignored.
        if (contentView == null
                && contentView != progressContainer
                && contentView != progressOverContentContainer
                && contentView != messageContainer) {
            contentView = child;
            LogFacade.info("AbsStateLayout", "Content added: " + child);
        }
    }

    public void setMessageTextColor(int color) {
        if (messageText != null) {
            messageText.setTextColor(color);
        }
    }

    protected void inflateLayout(AttributeSet attributeSet) {
        // In the layout editor no panels are inflated, so every panel field stays null; the null
        // checks elsewhere rely on this.
        if (!isInEditMode()) {
            inflate(getContext(), getLayoutResId(), this);
            messageContainer = findViewById(R.id.layoutState_linearLayout_messageContainer);
            progressContainer = findViewById(R.id.layoutState_frameLayout_progressContainer);
            progressOverContentContainer = findViewById(R.id.layoutState_frameLayout_progressOverContentContainer);
            messageText = findViewById(R.id.layoutState_textView_message);
            positiveButton = findViewById(R.id.layoutState_button_positive);
            negativeButton = findViewById(R.id.layoutState_button_negative);
            // The title and image are looked up only if present, so a replacement layout may leave
            // them out.
            if (findViewById(R.id.layoutState_textView_title) != null) {
                titleText = findViewById(R.id.layoutState_textView_title);
            }
            if (findViewById(R.id.layoutState_imageView_message) != null) {
                messageImage = findViewById(R.id.layoutState_imageView_message);
            }
        }
    }

    public void showContent() {
        setState(LayoutState.CONTENT);
    }

    public void showLoading() {
        // Both loading names lead to the full progress panel, which hides the content.
        showProgress();
    }

    public void showFullLoading() {
        showProgress();
    }

    public void showPartialLoading() {
        // Keeps the content visible under the progress overlay.
        showProgressOverContent();
    }

    public MessageBuilder showError() {
        // Error, warning and failure all show the same message panel with no difference in
        // styling.
        return showMessage();
    }

    public MessageBuilder showWarning() {
        return showMessage();
    }

    public MessageBuilder showFailure() {
        return showMessage();
    }

    /**
     * The names the buy/sell screens call for showContent and showLoading.
     */
    public void b() {
        showContent();
    }

    public void f() {
        showLoading();
    }

    protected void setState(LayoutState state) {
        // Repeating the current state does nothing, so visibility is not reapplied.
        if (this.state != state) {
            this.state = state;
            updateVisibility();
        }
    }

    /**
     * Each state sets all four views. EMPTY hides all four, and any state not listed, including
     * null before the first show call, shows only the content.
     */
    protected void updateVisibility() {
        if (state == LayoutState.PROGRESS) {
            setViewVisibility("contentView", contentView, View.GONE);
            setViewVisibility("linearLayout_progressContainer", progressContainer, View.VISIBLE);
            setViewVisibility("linearLayout_progressOverContentContainer",
                    progressOverContentContainer, View.GONE);
            setViewVisibility("linearLayout_messageContainer", messageContainer, View.GONE);
        } else if (state == LayoutState.PROGRESS_OVER_CONTENT) {
            setViewVisibility("contentView", contentView, View.VISIBLE);
            setViewVisibility("linearLayout_progressContainer", progressContainer, View.GONE);
            setViewVisibility("linearLayout_progressOverContentContainer", progressOverContentContainer, View.VISIBLE);
            setViewVisibility("linearLayout_messageContainer", messageContainer, View.GONE);
        } else if (state == LayoutState.MESSAGE) {
            setViewVisibility("contentView", contentView, View.GONE);
            setViewVisibility("linearLayout_progressContainer", progressContainer, View.GONE);
            setViewVisibility("linearLayout_progressOverContentContainer",
                    progressOverContentContainer, View.GONE);
            setViewVisibility("linearLayout_messageContainer", messageContainer, View.VISIBLE);
        } else if (state == LayoutState.EMPTY) {
            setViewVisibility("contentView", contentView, View.GONE);
            setViewVisibility("linearLayout_progressContainer", progressContainer, View.GONE);
            setViewVisibility("linearLayout_progressOverContentContainer",
                    progressOverContentContainer, View.GONE);
            setViewVisibility("linearLayout_messageContainer", messageContainer, View.GONE);
        } else {
            setViewVisibility("contentView", contentView, View.VISIBLE);
            setViewVisibility("linearLayout_progressContainer", progressContainer, View.GONE);
            setViewVisibility("linearLayout_progressOverContentContainer", progressOverContentContainer, View.GONE);
            setViewVisibility("linearLayout_messageContainer", messageContainer, View.GONE);
        }
    }

    private void setViewVisibility(String name, View view, int visibility) {
        // Null views, as in editor mode, are skipped, and visibility is written only when it
        // changes.
        if (view != null) {
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Fills the message panel of one layout. Creating it clears the panel first, so each show call
     * starts with an empty panel.
     */
    public static class MessageBuilder {
        private StateLayout stateLayout;

        public MessageBuilder(StateLayout stateLayout) {
            this.stateLayout = stateLayout;
            this.stateLayout.resetViews();
        }

        public MessageBuilder setMessage(String text) {
            // This switches to MESSAGE even from EMPTY, which is how showEmpty().setMessage(...)
            // makes text appear. Null text, or a missing text view, leaves the state unchanged.
            if (stateLayout.messageText != null && text != null) {
                stateLayout.setState(LayoutState.MESSAGE);
                stateLayout.messageText.setText(text);
                stateLayout.messageText.setVisibility(VISIBLE);
            }
            return this;
        }
    }

    protected enum LayoutState {
        /**
         * CONTENT is what showContent sets; the other values match the progress, message and empty
         * show methods.
         */
        CONTENT, PROGRESS, PROGRESS_OVER_CONTENT, MESSAGE, EMPTY
    }
}
