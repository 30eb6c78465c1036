package com.mirovel.android.vakifbank.navigation.modules.ralrira;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.LabelData;
import license.list.RecentSymbols;
import app.ralrira.request.RalriRaRequest;

/**
 * Exposes the protected RalriRaRequest constructor to this package so
 * RalriRaModelFactory can build it.
 */
public class RalriRaModel extends RalriRaRequest {

  protected RalriRaModel(
      Symbol symbol,
      LabelData labels,
      RecentSymbols dataSource) {
    super(symbol, labels, dataSource);
  }
}
