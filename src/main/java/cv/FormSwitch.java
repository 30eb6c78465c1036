/*
 * A switch that acts as a form field, with the same contract as the checkbox. Its value is one of
 * two strings chosen by the checked state, and it is left out of collected values unless enabled.
 * updateState replaces the validation rule with one that passes only while the switch is on.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.form.FormView;
import com.mirovel.android.core.view.form.ValidationProvider;

public class FormSwitch extends TintSwitch implements FormView<FormSwitch> {

    private String name;
    /**
     * Defaults, so an unconfigured switch reports "true" when on.
     */
    private String checkedValue = "true";
    private ValidationProvider<FormSwitch> validationProvider;
    /**
     * Reported when off, unless setUncheckedValue replaces it.
     */
    private String uncheckedValue = "false";
    private String validationErrorMessage;
    /**
     * Off by default, so getValues in FormViewGroup ignores this switch until it is enabled.
     */
    private boolean includeValueToFormGroup = false;

    public FormSwitch(Context context) {
        super(context);
    }

    public FormSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormSwitch(Context context, AttributeSet attrs, int defStyle) {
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
    public ValidationProvider<FormSwitch> getValidationProvider() {
        return validationProvider;
    }

    @Override
    public String getValue() {
        // For example, after setUncheckedValue("no") a switch that is off returns "no".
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
    public void setValidationProvider(ValidationProvider<FormSwitch> validationProvider) {
        this.validationProvider = validationProvider;
    }

    @Override
    public void setValue(String value) {
        // Like the checkbox, this rewrites the string for the current state and does not flip the
        // switch.
        if (isChecked())
            this.checkedValue = value;
        else
            this.uncheckedValue = value;
    }

    public void updateState() {
        // The rule ignores its argument and reads this switch's own checked state. It therefore
        // passes only when the switch is on, whichever view it is given, and it replaces any
        // earlier rule.
        validationProvider =( checkboxGroup -> isChecked());
    }
}
