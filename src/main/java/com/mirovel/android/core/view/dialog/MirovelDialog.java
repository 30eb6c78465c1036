/*
 * Base class for dialogs whose content view is inflated from a layout configuration. The
 * constructor inflates the layout, looks up the title, button and close views by the configured
 * ids, hides them, and then calls initContentView for the subclass's own views. The title and
 * button setters reveal their view and its container only when that view's id was configured, so
 * unused parts stay hidden. show() sizes the window from the activity's decor view through the
 * MirovelDialogSize given to setDialogSize, and retries once after 100 ms when the decor view has
 * not been laid out yet.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovel.android.core.view.dialog.listener.OnDialogButtonClick;

import app.logging.LogFacade;

public abstract class MirovelDialog extends Dialog {
    
    /**
     * Fixed after construction; its -1 ids decide which of the view fields below stay null.
     */
    private MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig;
    
    private View rootView;
    private View closeView;
    private TextView titleTextView;
    private ImageView titleIconImageView;
    private TextView positiveButtonView;
    private TextView neutralButtonView;
    private TextView negativeButtonView;
    private ViewGroup titleContainerViewGroup;
    private ViewGroup buttonContainerViewGroup;
    
    /**
     * Set after the first delayed retry is posted, so show() schedules at most one retry.
     */
    private boolean delayShowFlag = false;
    private Activity activity;
    
    /**
     * Must be set through setDialogSize before show(), because adjustSize reads it.
     */
    private MirovelDialogSize mirovelDialogSize;
    
    public MirovelDialog(Activity context, MirovelDialogLayoutConfig.Base mirovelDialogLayoutConfig) {
        super(context);
        this.activity = context;
        this.mirovelDialogLayoutConfig = mirovelDialogLayoutConfig;
        // Runs initBaseView, and with it the subclass's initContentView, inside this constructor,
        // before any subclass field initializers run; initContentView can rely only on state set
        // up here.
        this.rootView = initBaseView();
    }
    
    /**
     * The size object turns the parent's pixel size into the window's width and height; the cast
     * to int drops any fraction.
     */
    private void adjustSize(int parentWidth, int parentHeight) {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = (int) mirovelDialogSize.getWidth(parentWidth);
        wlp.height = (int) mirovelDialogSize.getHeight(parentHeight);
        window.setAttributes(wlp);
    }
    
    public Activity getActivity() {
        return activity;
    }
    
    protected MirovelDialogLayoutConfig.Base getMirovelDialogLayoutConfig() {
        return mirovelDialogLayoutConfig;
    }
    
    protected View getRootView() {
        return rootView;
    }
    
    @SuppressWarnings("unused")
    public void hideButtons() {
        if (buttonContainerViewGroup != null) {
            buttonContainerViewGroup.setVisibility(View.GONE);
        }
    }
    
    public abstract void initContentView();
    
    /**
     * Returns null without calling initContentView, leaving every view field null, when there is
     * no config or its base layout is -1.
     */
    public View initBaseView() {
        if (mirovelDialogLayoutConfig == null || mirovelDialogLayoutConfig.getLayoutBaseDialog() == -1)
            return null;
        
        rootView = View.inflate(getContext(), mirovelDialogLayoutConfig.getLayoutBaseDialog(), null);
        
        // Buttons are looked up only inside this branch, so a non-null button implies a non-null
        // button container; setPositive, setNegative and setNeutral depend on this.
        if (mirovelDialogLayoutConfig.getIdButtonContainerViewGroup() != -1) {
            buttonContainerViewGroup = rootView.findViewById(mirovelDialogLayoutConfig.getIdButtonContainerViewGroup());
            // Every part starts hidden; the setters make each part visible as it is used.
            buttonContainerViewGroup.setVisibility(View.GONE);
            if (mirovelDialogLayoutConfig.getIdPositiveButton() != -1) {
                positiveButtonView = rootView.findViewById(mirovelDialogLayoutConfig.getIdPositiveButton());
                positiveButtonView.setVisibility(View.GONE);
            }
            if (mirovelDialogLayoutConfig.getIdNegativeButton() != -1) {
                negativeButtonView = rootView.findViewById(mirovelDialogLayoutConfig.getIdNegativeButton());
                negativeButtonView.setVisibility(View.GONE);
            }
            if (mirovelDialogLayoutConfig.getIdNeutralButton() != -1) {
                neutralButtonView = rootView.findViewById(mirovelDialogLayoutConfig.getIdNeutralButton());
                neutralButtonView.setVisibility(View.GONE);
            }
        }
        
        if (mirovelDialogLayoutConfig.getIdTitleContainerViewGroup() != -1) {
            titleContainerViewGroup = rootView.findViewById(mirovelDialogLayoutConfig.getIdTitleContainerViewGroup());
            titleContainerViewGroup.setVisibility(View.GONE);
            if (mirovelDialogLayoutConfig.getIdTitleTextView() != -1) {
                titleTextView = rootView.findViewById(mirovelDialogLayoutConfig.getIdTitleTextView());
                titleTextView.setVisibility(View.GONE);
            }
            if (mirovelDialogLayoutConfig.getIdTitleIconImageView() != -1) {
                titleIconImageView = rootView.findViewById(mirovelDialogLayoutConfig.getIdTitleIconImageView());
                titleIconImageView.setVisibility(View.GONE);
            }
            // The close view is only looked up inside the title-container branch, so with no title
            // container the close id is ignored and no dismiss handler is set.
            if (mirovelDialogLayoutConfig.getIdCloseView() != -1) {
                closeView = rootView.findViewById(mirovelDialogLayoutConfig.getIdCloseView());
                closeView.setOnClickListener(view -> dismiss());
            }
        }
        
        // rootView is already assigned at this point, so getRootView works inside initContentView.
        initContentView();
        return rootView;
    }
    
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(rootView);
    }
    
    public void setDialogSize(MirovelDialogSize mirovelDialogSize) {
        this.mirovelDialogSize = mirovelDialogSize;
    }
    
    @SuppressWarnings("unused")
    public void setGravity(int gravity) {
        //Not implemented.
    }
    
    public void setNegative(String text, final OnDialogButtonClick onDialogButtonClick) {
        if (negativeButtonView != null) {
            negativeButtonView.setText(text);
            negativeButtonView.setVisibility(View.VISIBLE);
            // A click calls the listener, if there is one, with this dialog and then always
            // dismisses the dialog.
            negativeButtonView.setOnClickListener(view -> {
                if (onDialogButtonClick != null)
                    onDialogButtonClick.onButtonClick(MirovelDialog.this);
                dismiss();
            });
            buttonContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }
    
    public void setNeutral(String text, final OnDialogButtonClick onDialogButtonClick) {
        if (neutralButtonView != null) {
            neutralButtonView.setText(text);
            neutralButtonView.setVisibility(View.VISIBLE);
            neutralButtonView.setOnClickListener(view -> {
                if (onDialogButtonClick != null)
                    onDialogButtonClick.onButtonClick(MirovelDialog.this);
                dismiss();
            });
            buttonContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }
    
    public void setPositive(String text, final OnDialogButtonClick onDialogButtonClick) {
        if (positiveButtonView != null) {
            positiveButtonView.setText(text);
            positiveButtonView.setVisibility(View.VISIBLE);
            positiveButtonView.setOnClickListener(view -> {
                if (onDialogButtonClick != null)
                    onDialogButtonClick.onButtonClick(MirovelDialog.this);
                dismiss();
            });
            buttonContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public final void setTitle(int titleId) {
        // Both framework variants throw, so callers must use setTitleText, which writes to the
        // configured title view.
        throw new UnsupportedOperationException("Use setTitleText(...)");
    }
    
    @Override
    public final void setTitle(CharSequence title) {
        throw new UnsupportedOperationException("Use setTitleText(...)");
    }
    
    public void setTitleIcon(Drawable drawable) {
        if (titleIconImageView != null) {
            titleIconImageView.setImageDrawable(drawable);
            titleIconImageView.setVisibility(View.VISIBLE);
            titleContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }
    
    public void setTitleText(String text) {
        if (titleTextView != null) {
            titleTextView.setText(text);
            titleTextView.setVisibility(View.VISIBLE);
            titleContainerViewGroup.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Button and row callback of the dialog builders. It is an OnDialogButtonClick, so the
     * builders hand it to setPositive/setNegative/setNeutral as it is.
     */
    public interface Listener extends OnDialogButtonClick {

        /**
         * onButtonClick forwards to this single abstract method, so a Listener can be written as a
         * lambda.
         */
        void call(MirovelDialog dialog);

        @Override
        default void onButtonClick(MirovelDialog dialog) {
            call(dialog);
        }
    }

    /**
     * A subclass can return false to make show() do nothing.
     */
    protected boolean shouldShow() {
        return true;
    }
    
    @Override
    public void show() {
        try {
            if (shouldShow()) {
                super.show();
                // Read after super.show(); a width or height of zero means the decor view has not
                // been laid out yet.
                int parentHeight = activity.getWindow().getDecorView().getHeight();
                int parentWidth = activity.getWindow().getDecorView().getWidth();
                if (parentHeight != 0 && parentWidth != 0) {
                    adjustSize(parentWidth, parentHeight);
                } else if (!delayShowFlag) {
                    // Decor view not measured yet: hide and retry once shortly after
                    this.hide();
                    // The retry runs show() again through a Handler on the current thread's
                    // looper. If the decor view is still unmeasured then, the dialog stays shown
                    // at its unadjusted size.
                    new Handler().postDelayed(MirovelDialog.this::show, 100);
                    delayShowFlag = true;
                }
            }
        } catch (Exception e) {
            // Any failure while showing, including a dialog size that was never set, is logged and
            // swallowed, so show() itself never throws.
            LogFacade.logStackTrace(e);
            LogFacade.logThrowableUntagged(e);
        }
    }
    
}
