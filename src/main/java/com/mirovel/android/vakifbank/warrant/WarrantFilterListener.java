/*
 * Receives a filter outcome: whether anything matched, the matches, and the sign and filter value
 * passed back unchanged.
 */
package com.mirovel.android.vakifbank.warrant;

import com.mirovel.android.vakifbank.model.configuration.Varant;

import java.util.List;

public interface WarrantFilterListener {
    void onFilterResult(boolean exists, List<Varant> varantList, String sign, String filterValue);
}
