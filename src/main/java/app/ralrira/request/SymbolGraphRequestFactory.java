package app.ralrira.request;

/**
 * Creates a bare SymbolGraphRequest. The component performs injection afterwards.
 */
public final class SymbolGraphRequestFactory implements f.a.b<SymbolGraphRequest> {

  public static SymbolGraphRequest create() {
    return new SymbolGraphRequest();
  }

}
