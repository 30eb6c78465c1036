/*
 * Chooses whether ViopOrderModifyRequest modifies or deletes a VIOP order.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

public enum ModifyAction {MOD_MODIFY, MOD_DELETE}
