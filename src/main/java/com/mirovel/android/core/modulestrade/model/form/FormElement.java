/*
 * Holds one form element's id, current string value and visibility state; FormCheckRunnable
 * overwrites both value and state on each check pass.
 */
package com.mirovel.android.core.modulestrade.model.form;

import com.mirovel.android.core.modulestrade.model.Visibility;

/**
 * Form için Ekranda Gelecek olan Element Objesi
 */
public class FormElement {

    private String id;

    private Visibility state;
    private String value;

    /**
     * New elements start DISABLED with no value until a check run assigns a state.
     */
    private FormElement(String elementId) {
        this.id = elementId;
        this.state = Visibility.DISABLED;
        this.value = null;
    }

    public static FormElement create(String elementId) {
        return new FormElement(elementId);
    }

    public Visibility getState() {
        return state;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    /**
     * Converts via String.valueOf, so a null Integer becomes the text "null" rather than a null
     * value.
     */
    public void setValue(Integer value) {
        setValue(String.valueOf(value));
    }

    public void setValue(Double value) {
        setValue(String.valueOf(value));
    }

    public void setState(Visibility state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "";
    }
}
