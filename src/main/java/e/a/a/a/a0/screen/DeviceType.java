/*
 * Two kinds of device: phone and tablet.
 */
package e.a.a.a.a0.screen;

public enum DeviceType {
    PHONE,
    TABLET
}
