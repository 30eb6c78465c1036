/*
 * Supplies the status request, creating a new one through CheckStatusRequest.create on each call.
 */
package e.a.a.a.y.checkstatus;

import e.a.a.a.y.checkstatus.request.CheckStatusRequest;

public class CheckStatusModule {
    public CheckStatusRequest provideRequest() {
        return CheckStatusRequest.create();
    }
}
