/*
 * Receives taps on the depth list; the prices arrive as the level's own strings, passed on
 * unchanged.
 */
package com.mirovel.android.vakifbank.view.modules.seldalix.recyclerview;

/**
 * Taps on the depth list: a depth level with its buy and sell prices, or the licence purchase.
 */
public interface SeldaLixClickListener {

    void onDepthClicked(String buyPrice, String sellPrice);

    void onLicenseBuyClicked();
}
