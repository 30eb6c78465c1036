/*
 * Creates bare SymbolGraphRequest objects and leaves all service injection to
 * SymbolGraphComponent.
 */
package app.ralrira.request;

public final class SymbolGraphRequestFactory implements dagger.internal.Factory<SymbolGraphRequest> {
  @Override
  public SymbolGraphRequest get() {
    return create();
  }

  public static SymbolGraphRequest create() {
    return new SymbolGraphRequest();
  }

}
