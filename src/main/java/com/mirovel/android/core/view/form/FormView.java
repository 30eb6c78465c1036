/*
 * Contract for a form field: a name, a string value, whether that value goes into the group's
 * result, a typed validation rule with its error message, and the enabled state.
 */
package com.mirovel.android.core.view.form;

/**
 * A named form field that FormViewGroup reads, fills, enables and validates.
 */
public interface FormView<T> {

    String getName();

    void setName(String name);

    String getValue();

    void setValue(String value);

    /**
     * When false, the group leaves this field's value out of what it collects.
     */
    boolean isIncludeValueToFormGroup();

    ValidationProvider<T> getValidationProvider();

    void setValidationProvider(ValidationProvider<T> validationProvider);

    String getValidationErrorMessage();

    void setValidationErrorMessage(String validationErrorMessage);

    void setEnabled(boolean enabled);
}
