/*
 * Creates RalriRaModel instances through the static create(), which hands the symbol, labels and
 * data source straight to the constructor. The get() method required by Factory throws, so callers
 * must use create().
 */
package com.mirovel.android.vakifbank.navigation.modules.ralrira;

import com.mirovel.android.core.configuration.model.Symbol;

import app.trade.config.LabelData;
import license.list.RecentSymbols;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class RalriRaModelFactory implements Factory<RalriRaModel> {



  public static RalriRaModel create(
                                              Symbol symbol,
                                              LabelData labels,
                                              RecentSymbols dataSource) {

    return new RalriRaModel(symbol, labels, dataSource );
  }

  // Instances are only created through create().
  @Override
  public RalriRaModel get() {
    throw new UnsupportedOperationException();
  }
}
