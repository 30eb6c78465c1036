/*
 * A frame layout that finds every form view nested at any depth beneath it and acts on them as a
 * group. It can enable or disable them all, gather their named values into a map, fill values from
 * a map, and collect distinct error messages from failed validations. Each group operation starts
 * a fresh walk from this container, so the results follow the current view tree.
 */
package cv;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirovel.android.core.view.form.FormView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FormViewGroup extends FrameLayout {

    /**
     * Created on first use and cleared whenever a walk starts from this container, so views removed
     * from the hierarchy drop out of the set.
     */
    private Set<FormView> formViews;

    public FormViewGroup(Context context) {
        super(context);
    }

    public FormViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FormViewGroup(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * All recursive calls share the one set. Only a call that starts at this container clears it,
     * so a call with some other group adds to whatever the last walk found. Nested ViewGroups are
     * descended into but never added, so a form view that is also a ViewGroup is not collected.
     * The same set object is returned each time and is refilled by the next walk.
     */
    public Set<FormView> collectFormViews(ViewGroup viewGroup) {

        if (formViews == null) {
            formViews = new HashSet<>();
        } else if (viewGroup == this) {
            formViews.clear();
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {

            if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                collectFormViews((ViewGroup) viewGroup.getChildAt(i));
            } else if (viewGroup.getChildAt(i) instanceof FormView) {
                formViews.add((FormView) viewGroup.getChildAt(i));
            }
        }
        return formViews;
    }

    public void disableAll() {
        for (FormView formView : collectFormViews(this)) {
            formView.setEnabled(false);
        }
    }

    public void enableAll() {
        for (FormView formView : collectFormViews(this)) {
            formView.setEnabled(true);
        }
    }

    /**
     * A view goes in only if it is flagged for inclusion and has a non-empty name. If two views
     * share a name, HashMap.put keeps whichever one the set yields last.
     */
    public Map<String, String> getValues() {
        Map<String, String> formData = new HashMap<>();
        for (FormView formView : collectFormViews(this)) {
            if (formView.isIncludeValueToFormGroup()
                    && formView.getName() != null
                    && formView.getName().length() > 0) {
                formData.put(formView.getName(), formView.getValue());
            }
        }
        return formData;
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Each view is looked up by its name. A missing key, a null value or an empty string leaves
     * that view unchanged, so this call can set values but never clear them.
     */
    public void setValues(Map<String, String> formData) {
        for (FormView formView : collectFormViews(this)) {
            String value = formData.get(formView.getName());
            if (value != null && value.length() > 0) {
                formView.setValue(value);
            }
        }
    }

    /**
     * Each view that has a rule is checked. A failing view with a message adds it only once, so
     * fields that share a message report it once. The order follows HashSet iteration, which is
     * not fixed.
     */
    public List<String> getValidationErrors() {
        List<String> errors = new ArrayList<>();
        for (FormView formView : collectFormViews(this)) {
            if (formView.getValidationProvider() != null) {
                boolean validated = formView.getValidationProvider().isValid(formView);
                if (!validated) {
                    if (formView.getValidationErrorMessage() != null) {
                        if (!errors.contains(formView.getValidationErrorMessage())) {
                            errors.add(formView.getValidationErrorMessage());
                        }
                    }
                }
            }
        }
        return errors;
    }
}
