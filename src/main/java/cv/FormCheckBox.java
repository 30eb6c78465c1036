/*
 * A checkbox that acts as a form field. Its value is one of two strings, chosen by whether it is
 * checked. It also carries a name, an optional validation rule with an error message, and a flag
 * that tells a collecting container whether to include it. getValue and setValue share the two
 * string fields, so what either call touches depends on the checked state at the moment of the
 * call.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.form.FormView;
import com.mirovel.android.core.view.form.ValidationProvider;

public class FormCheckBox extends TintCheckBox implements FormView<FormCheckBox> {

    /**
     * These defaults make an unconfigured box report "true" when checked and "false" when not.
     */
    private String checkedValue = "true";
    private String uncheckedValue = "false";
    private String name;
    private ValidationProvider<FormCheckBox> validationProvider;
    private String validationErrorMessage;
    /**
     * Off by default, so FormViewGroup.getValues skips this box until
     * setIsIncludeValueToFormGroup(true) is called.
     */
    private boolean includeValueToFormGroup = false;

    public FormCheckBox(Context context) {
        super(context);
    }

    public FormCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValidationErrorMessage() {
        return validationErrorMessage;
    }

    @Override
    public ValidationProvider<FormCheckBox> getValidationProvider() {
        return validationProvider;
    }

    @Override
    public String getValue() {

        // The state is read at call time. For example, after setCheckedValue("yes") a checked box
        // returns "yes" and an unchecked one returns "false".
        return isChecked() ? checkedValue : uncheckedValue;
    }


    @Override
    public boolean isIncludeValueToFormGroup() {
        return includeValueToFormGroup;
    }

    public void setCheckedValue(String checkedValue) {
        this.checkedValue = checkedValue;
    }

    public void setIsIncludeValueToFormGroup(boolean includeValueToFormGroup) {
        this.includeValueToFormGroup = includeValueToFormGroup;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setUncheckedValue(String uncheckedValue) {
        this.uncheckedValue = uncheckedValue;
    }

    @Override
    public void setValidationErrorMessage(String validationErrorMessage) {
        this.validationErrorMessage = validationErrorMessage;
    }

    @Override
    public void setValidationProvider(ValidationProvider<FormCheckBox> validationProvider) {
        this.validationProvider = validationProvider;
    }

    @Override
    public void setValue(String value) {
        // This never toggles the box. It replaces the string that matches the current state, so
        // calling it while unchecked changes what an unchecked box reports.
        if (isChecked())
            this.checkedValue = value;
        else
            this.uncheckedValue = value;
    }
}
