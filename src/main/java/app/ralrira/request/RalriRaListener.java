/*
 * Lets a managed request task be given the RalriRaView that receives its results.
 */
package app.ralrira.request;

import app.http.request.ManagedTask;

public interface RalriRaListener extends ManagedTask {

    void setView(RalriRaView view);
}
