/*
 * An edit text that acts as a form field. Its value is its current text, setValue replaces that
 * text, and it carries a name, an optional validation rule, an error message and an inclusion
 * flag. setRequired installs a rule that passes only while the text is non-empty.
 */
package cv;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.mirovel.android.core.view.form.FormView;
import com.mirovel.android.core.view.form.ValidationProvider;

public class FormEditText extends FontEditText implements FormView<FormEditText> {

    private String name;
    private ValidationProvider<FormEditText> validationProvider;
    private String validationErrorMessage;
    /**
     * Unlike the checkbox and the switch, a text field is included by default, so a named field is
     * collected without extra setup.
     */
    private boolean includeValueToFormGroup = true;

    public FormEditText(Context context) {
        super(context);
    }

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void enablePasswordMode() {
        // ORs the password variation into the current input type, which keeps the input class and
        // any flags already set.
        setInputType(getInputType() | InputType.TYPE_TEXT_VARIATION_PASSWORD);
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
    public ValidationProvider<FormEditText> getValidationProvider() {
        return validationProvider;
    }

    @Override
    public String getValue() {
        // Both null and empty text give "", so callers never receive null from this field.
        return getText() != null && getText().length() > 0
                ? getText().toString()
                : "";
    }

    @Override
    public boolean isIncludeValueToFormGroup() {
        return includeValueToFormGroup;
    }

    public void setIsIncludeValueToFormGroup(boolean includeValueToFormGroup) {
        this.includeValueToFormGroup = includeValueToFormGroup;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setValidationErrorMessage(String validationErrorMessage) {
        this.validationErrorMessage = validationErrorMessage;
    }

    @Override
    public void setValidationProvider(ValidationProvider<FormEditText> validationProvider) {
        this.validationProvider = validationProvider;
    }

    @Override
    public void setValue(String value) {
        setText(value);
    }

    public void setRequired() {
        // This replaces any rule set earlier. FormViewGroup passes each view to its own rule, so
        // the lambda checks this field's text.
        this.validationProvider = input -> input.getText() != null && input.getText().length() > 0;
    }
}
