/*
 * Supplies CheckStatusRequest instances; DaggerCheckStatusRequestComponent implements it.
 */
package e.a.a.a.y.checkstatus.request;

public interface CheckStatusRequestProvider {
    CheckStatusRequest get();
}
