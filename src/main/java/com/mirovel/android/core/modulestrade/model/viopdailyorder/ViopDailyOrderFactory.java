/*
 * The single creation point for ViopDailyOrderMapper instances.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

public interface ViopDailyOrderFactory {

  ViopDailyOrderMapper createMapper();
}
