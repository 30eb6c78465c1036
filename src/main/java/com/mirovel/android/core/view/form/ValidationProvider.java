/*
 * Single-method rule, so a lambda can supply a field's check.
 */
package com.mirovel.android.core.view.form;

/**
 * Validation rule of a form field.
 */
public interface ValidationProvider<T> {

    boolean isValid(T input);
}
