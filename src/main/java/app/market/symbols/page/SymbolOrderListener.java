/*
 * Receives SymbolOrderPresenter's group names and the outcome of saving their order.
 */
package app.market.symbols.page;

import java.util.List;

public interface SymbolOrderListener {

    void onListsChanged(List<String> symbols);

    void onSaved();

    void onDuplicateFound();

    void onBlankFound();

}
