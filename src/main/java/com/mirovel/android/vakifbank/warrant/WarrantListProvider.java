/*
 * Creates WarrantListPresenter objects; WarrantListComponent returns a new one on each call.
 */
package com.mirovel.android.vakifbank.warrant;

public interface WarrantListProvider {
  WarrantListPresenter createPresenter();
}
