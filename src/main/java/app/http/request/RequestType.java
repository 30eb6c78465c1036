package app.http.request;

public enum RequestType {
    MOBILE_SERVER(HttpMethod.GET, BodyType.FORM),
    MOBILE_SERVER_NOT_ENCRYPTED(HttpMethod.GET, BodyType.FORM),
    MOBILE_SERVER_POST(HttpMethod.POST, BodyType.FORM),
    MOBILE_SERVER_DELETE(HttpMethod.DELETE, BodyType.FORM),
    MOBILE_SERVER_VERTX(HttpMethod.GET, BodyType.FORM),
    MOBILE_SERVER_VERTX_NOT_ENCRYPTED(HttpMethod.GET, BodyType.FORM),
    TRADE_SERVER_GET(HttpMethod.GET, BodyType.STRING),
    TRADE_SERVER_POST(HttpMethod.POST, BodyType.STRING),
    HISTORICAL_GET(HttpMethod.GET, BodyType.FORM),
    HISTORICAL_POST(HttpMethod.POST, BodyType.FORM),
    CLOUD_GET_AUTHORIZATION(HttpMethod.GET, BodyType.FORM),
    CLOUD_POST_AUTHORIZATION(HttpMethod.POST, BodyType.FORM),
    GENERIC_GET(HttpMethod.GET, BodyType.FORM),
    GENERIC_POST_FORM(HttpMethod.POST, BodyType.FORM),
    GENERIC_POST_JSON(HttpMethod.POST, BodyType.JSON),
    GENERIC_POST_JSON_OBFUSCATED(HttpMethod.POST, BodyType.JSON),
    GENERIC_GET_DELETE(HttpMethod.DELETE, BodyType.FORM),
    GENERIC_PUT_JSON(HttpMethod.PUT, BodyType.JSON),
    GENERIC_PUT_JSON_OBFUSCATED(HttpMethod.PUT, BodyType.JSON);

    private HttpMethod httpMethod;

    RequestType(HttpMethod httpMethod, BodyType bodyType) {
        this.httpMethod = httpMethod;
    }

    public HttpMethod getHttpMethod() {
        return this.httpMethod;
    }

    /**
     * Membership is a fixed comparison list, so a new historical or cloud authorization kind must
     * be added here by hand.
     */
    public boolean isHistorical() {
        return this == HISTORICAL_GET || this == HISTORICAL_POST
                || this == CLOUD_POST_AUTHORIZATION
                || this == CLOUD_GET_AUTHORIZATION;
    }

    public boolean isCloudAuthorization() {
        return this == CLOUD_GET_AUTHORIZATION || this == CLOUD_POST_AUTHORIZATION;
    }

    protected boolean isMobileServer() {
        return this == MOBILE_SERVER
                || this == MOBILE_SERVER_NOT_ENCRYPTED
                || this == MOBILE_SERVER_POST
                || this == MOBILE_SERVER_DELETE
                || this == MOBILE_SERVER_VERTX
                || this == MOBILE_SERVER_VERTX_NOT_ENCRYPTED;
    }

    protected boolean isObfuscated() {
        return this == MOBILE_SERVER
                || this == MOBILE_SERVER_POST
                || this == MOBILE_SERVER_DELETE
                || this == MOBILE_SERVER_VERTX
                || this == GENERIC_POST_JSON_OBFUSCATED
                || this == GENERIC_PUT_JSON_OBFUSCATED;
    }
}
