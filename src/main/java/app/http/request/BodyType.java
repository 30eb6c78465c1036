/*
 * Lists the formats a request body can be encoded in.
 */
package app.http.request;

public enum BodyType {
    FORM,
    JSON,
    STRING,
    XML
}
