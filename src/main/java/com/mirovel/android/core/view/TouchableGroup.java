/*
 * Contract for layouts that switch the enabled and touchable state of all their content at once,
 * and set their visibility.
 */
package com.mirovel.android.core.view;

/**
 * A layout whose content can be enabled or disabled as a whole.
 */
public interface TouchableGroup {

    void setContentEnabled(boolean enabled);

    void setIsTouchable(boolean isTouchable);

    void setVisibility(int visibility);
}
