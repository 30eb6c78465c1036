package com.mirovel.android.vakifbank.navigation.modules.ralrira;

/**
 * Supplies a fully wired RalriRaModel for the symbol detail page.
 */
public interface OrderPageProvider {

    RalriRaModel get();
}
