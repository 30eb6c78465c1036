/*
 * Returns a WarrantFilterPresenter; WarrantFilterComponent builds a new one on each call.
 */
package com.mirovel.android.vakifbank.warrant;

public interface WarrantFilterProvider {
  WarrantFilterPresenter get();
}
