/*
 * Lists the HTTP verbs a request can use; RequestType pairs each request kind with one.
 */
package app.http.request;

public enum HttpMethod {
    GET,
    POST,
    DELETE,
    PUT
}
