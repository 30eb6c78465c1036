/*
 * Setup a SymbolGraphRequest needs before it runs: params and callback are used without null
 * checks, while the symbol is checked.
 */
package app.ralrira.request;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.ChartRequest;

import app.http.request.ManagedTask;

public interface SymbolGraphView extends ManagedTask {

    void setParams(ChartRequest params);

    void setSymbol(Symbol symbol);

    void setCallback(SymbolGraphCallback callback);
}
