/*
 * Setter contract of a LanviNo request task: symbol, query property and callback, plus a validity
 * check.
 */
package lanvino;

import app.http.request.ManagedTask;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.lanvino.model.LanviNoBuilder;

public interface LanviNoView extends ManagedTask {

    void setSymbol(Symbol symbol);

    void setProperty(LanviNoBuilder property);

    void setCallback(LanviNoCallback callback);

    boolean isValid();
}
