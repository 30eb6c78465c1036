package com.mirovel.android.core.modulestrade.model.form;

import com.mirovel.android.core.modulestrade.model.OrderAction;

import java.util.List;

/**
 * Receives change notifications from CHECK runs and validation results from VALIDATE runs.
 */
public interface FormListener {
    /**
     * Given element is changed either its state or value
     * @param formElement the element that has changed
     * @param valueChanged true if the value of the element has changed
     * @param stateChanged true if the state of the element has changed
     */
    void onElementChanged(FormElement formElement, boolean valueChanged, boolean stateChanged);

    /**
     * New validation result for the given OrderAction
     * @param orderAction The current OrderAction that is being pondered
     * @param validationErrors The list of invalid fields, empty if valid
     */
    void onResult(OrderAction orderAction, List<String> validationErrors);

    /**
     * New validation result for the given OrderAction, with warnings
     * @param orderAction The current OrderAction that is being pondered
     * @param validationErrors The list of invalid fields, empty if valid
     * @param validationWarnings The list of warnings
     */
    void onResultWithWarnings(OrderAction orderAction, List<String> validationErrors, List<String> validationWarnings);
}
