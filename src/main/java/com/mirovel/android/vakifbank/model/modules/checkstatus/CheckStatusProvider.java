/*
 * Supplies CheckStatusRequest instances; CheckStatusComponent implements it.
 */
package com.mirovel.android.vakifbank.model.modules.checkstatus;

public interface CheckStatusProvider {
  CheckStatusRequest get();
}
