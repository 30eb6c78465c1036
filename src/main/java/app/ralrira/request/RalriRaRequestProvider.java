package app.ralrira.request;

/**
 * Supplies a freshly wired RalriRaRequest on each call.
 */
public interface RalriRaRequestProvider {

    RalriRaRequest get();
}
