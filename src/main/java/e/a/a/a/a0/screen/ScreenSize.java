/*
 * Width buckets returned by ScreenUtil.getScreenSize, narrowest first.
 */
package e.a.a.a.a0.screen;

public enum ScreenSize {
    PHONE_320,
    PHONE_360,
    TABLET_600,
    TABLET_800
}
