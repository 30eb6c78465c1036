/*
 * Supplies ScreenPresenter instances; ScreenPresenterFactory implements it and returns a new
 * presenter on each call.
 */
package com.mirovel.android.vakifbank.ui.main.startup;

public interface ScreenPresenterProvider {
  ScreenPresenter get();
}
