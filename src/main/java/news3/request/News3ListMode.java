/*
 * Chooses the page a list request asks for: REFRESH adds a gt date bound, PREVIOUS adds an lt
 * bound, and INITIAL adds neither.
 */
package news3.request;

public enum News3ListMode {
    INITIAL,
    PREVIOUS,
    REFRESH
}
