package app.syvaren;

/**
 * Supplies SyvaRen instances.
 */
public interface SyvaRenProvider {

    SyvaRen get();
}
