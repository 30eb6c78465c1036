/*
 * Gives empty bodies for the SymbolOrderListener callbacks plus onIndexSelected, so subclasses
 * override only the callbacks they need; SymbolListPresenter reports page changes through
 * onIndexSelected.
 */
package com.mirovel.android.vakifbank.symbols;

import app.market.symbols.page.SymbolOrderListener;

public abstract class NoOpListener implements SymbolOrderListener {
    @Override
    public void onSaved() {

    }

    @Override
    public void onDuplicateFound() {

    }

    @Override
    public void onBlankFound() {

    }

    public void onIndexSelected(int position){

    }
}
