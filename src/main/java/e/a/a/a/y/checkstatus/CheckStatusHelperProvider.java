/*
 * Supplies CheckStatusHelper instances; DaggerCheckStatusHelperComponent implements it.
 */
package e.a.a.a.y.checkstatus;

public interface CheckStatusHelperProvider {
    CheckStatusHelper get();
}
