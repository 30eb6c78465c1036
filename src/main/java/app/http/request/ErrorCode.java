/*
 * Enumerates request outcomes, each paired with a message key string that callers can resolve into
 * user-facing text.
 */
package app.http.request;

public enum ErrorCode {
    SUCCESS(""),
    FAIL_PARSE("request_error_parse_exception"),
    FAIL_CONNECTION("request_error_connection"),
    FAIL_NOT_CONNECTED("request_error_no_internet"),
    FAIL_CANNOT_REACH_SERVER("request_error_cannot_reach_server"),
    FAIL_SERVER("request_error_server"),
    FAIL_PARAMETERS("request_error_parameters_exception"),
    FAIL_RESPONSE_EMPTY("request_error_response_empty"),
    FAIL_RESPONSE_EXCEPTION("request_error_parse_exception"),
    FAIL_URL("request_error_url_exception"),
    NOT_AUTHORIZED("request_error_not_authorized"),
    NOT_MODIFIED("request_error_not_authorized");

    /**
     * Keys are not unique: FAIL_PARSE and FAIL_RESPONSE_EXCEPTION share one, as do NOT_AUTHORIZED
     * and NOT_MODIFIED, so a key cannot be mapped back to a single constant.
     */
    private String messageKey;

    ErrorCode(String messageKey) {
        this.messageKey = messageKey;
    }

    public String getMessageKey() {
        return messageKey;
    }
}
