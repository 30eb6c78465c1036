/*
 * Lists the two SSL modes, VERIFY and PINNED, that a connection can be set to.
 */
package app.http.request;

public enum SslMode {
    VERIFY, PINNED
}
