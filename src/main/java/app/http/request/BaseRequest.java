/*
 * Runs one HTTP call per run() on OkHttp and turns its outcome into success or failure callbacks
 * for subclasses. run() resets the log entry and checks canRun. performRequest then builds the
 * URL, headers and body from the subclass hooks, executes the call synchronously and passes the
 * response to handleResponse, which branches on the status code. Every outcome goes through fail
 * or onSuccess, which update the shared streak and total counters and call deliverFailure or
 * deliverSuccess only while not cancelled; the caller tells the listener the status separately.
 * The cancelled flag is set by cancel and cleared only by execute, so a cancelled request needs
 * execute before it can send again. One NetworkLogEntry is reused across runs and handed to
 * onFinished at the end.
 */
package app.http.request;

import app.http.request.body.BytesSplitter;
import app.http.request.body.JsonExtractor;
import app.http.request.body.ResponseInfo;
import app.http.request.body.SignedToken;
import app.http.request.body.UploadSnapshot;
import app.util.StringUtils;
import app.logging.LogFacade;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.NetworkLogEntry;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Subclasses supply the request type, base URL, parameters, authorization, timeouts and delivery
 * callbacks through the abstract hooks; the OkHttp client is created lazily once and then reused.
 */
public abstract class BaseRequest implements ManagedTask {

    /**
     * Wall-clock start of the current call in ms, set in run just before performRequest; fail and
     * onSuccess log their duration from it, and fail sets it back to 0.
     */
    private long startTime;
    /**
     * Becomes true on the first run and stays true.
     */
    private boolean started = false;

    /**
     * Set by cancel, including from run when canRun is false, and cleared by execute; while true,
     * performRequest does not send and no deliver or prepare callback reaches the subclass.
     */
    private boolean cancelled = false;
    /**
     * Priority from setPriority, which also serves as the suffix of getTag; it stays -1 until
     * setPriority is called.
     */
    private int id = -1;

    /**
     * Counts performRequest calls; once the count passes 5000 it is set back to 2, so it stays
     * bounded.
     */
    private AtomicInteger attemptCount = new AtomicInteger(0);

    /**
     * Consecutive outcomes: each success zeroes the failure streak and each fail zeroes the
     * success streak.
     */
    private AtomicInteger successStreak = new AtomicInteger(0);
    /**
     * A failure streak of 0 when a transport exception occurs is what makes performRequest probe
     * connectivity; later consecutive failures report FAIL_CONNECTION without probing.
     */
    private AtomicInteger failureStreak = new AtomicInteger(0);

    /**
     * Lifetime totals; they are never reset.
     */
    private AtomicInteger totalSuccesses = new AtomicInteger(0);
    private AtomicInteger totalFailures = new AtomicInteger(0);

    /**
     * Repeat flag from setRepeat, only passed into the TimedValue request tag.
     */
    private boolean cached = false;

    /**
     * Delay from setDelay, only passed into the TimedValue request tag.
     */
    private long cacheAge = 0;

    /**
     * Must be set through setListener or RequestAccessor before any failure path runs, because the
     * failure branches call it without a null check; only onSuccess checks it for null.
     */
    RequestListener listener;

    /**
     * Package-private so that RequestAccessor can inject it.
     */
    HttpClientProvider clientFactory;

    /**
     * Extracts the payload when isEncrypted is true, and decodes non-blank error bodies in fail.
     */
    JsonExtractor encryptor;

    /**
     * Splits trade-server response bytes into a payload and a debug message.
     */
    BytesSplitter decoder;

    /**
     * Built by the first getClient call and kept for the life of this object.
     */
    private OkHttpClient client;

    /**
     * Headers of the last response that reached handleResponse; null before that.
     */
    private Headers responseHeaders;

    private NetworkLogEntry logEntry;

    /**
     * Leaves all collaborators null; they must be injected through RequestAccessor before run.
     */
    public BaseRequest() {}

    public BaseRequest(HttpClientProvider clientFactory, JsonExtractor encryptor, BytesSplitter decoder) {
        this.clientFactory = clientFactory;
        this.encryptor = encryptor;
        this.decoder = decoder;
    }

    /**
     * Runs a single ping to a fixed host as an external process and blocks until it exits; exit
     * code 0 counts as reachable. Any exception, such as a missing ping binary or an interrupt,
     * counts as unreachable.
     */
    private boolean isNetworkReachable() {
        try {
            Process p1 = Runtime.getRuntime().exec("ping -c 1 google.com");
            int returnVal = p1.waitFor();
            return (returnVal == 0);
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }

        return false;
    }

    private NetworkLogEntry getLogEntry() {
        if(logEntry == null){
            logEntry = new NetworkLogEntry();
        }
        return logEntry;
    }

    /**
     * Assembles the URL, body and headers from the hooks, logs them, records them in the log
     * entry, and tags the request with getRequestInfo so that cancelCallsByTag can find it.
     * Exceptions thrown by the hooks propagate to performRequest, which reports FAIL_PARAMETERS.
     */
    private Request buildRequest() {
        final String url = buildUrl();
        final SignedToken body = buildBody();
        Headers headers = buildHeaders();

        HttpMethod requestMethod = getRequestType().getHttpMethod();

        // These string forms of the body are used only for logging and the log entry.
        String stringBody = body.toString();
        String stringInput = body.getInput();
        String stringEncoded = body.getEncoded();

        // Trade-server posts carry the body digest as a bodychecksum header, and a header set is
        // created when buildHeaders returned none; without a digest the headers stay unchanged.
        if (getRequestType() == RequestType.TRADE_SERVER_POST) {
            Headers.Builder hb;
            if(headers != null) {
                hb = headers.newBuilder();
            } else {
                hb = new Headers.Builder();
            }

            if(body.getDigest() != null){
                hb.add("bodychecksum", body.getDigest());
                headers = hb.build();
            }
        }

        // Stays empty when there are no headers.
        String stringHeaders = "";

        if(headers != null){
            stringHeaders = headers.toString();
        }

        // keep the authorization token out of the log output
        String loggedHeaders = stringHeaders;
        if (headers != null && headers.get("Authorization") != null) {
            loggedHeaders = headers.newBuilder().set("Authorization", "***").build().toString();
        }

        LogFacade.error(getName(), "RequestInformation Start >>");
        LogFacade.info(getName(), "URL: " + url);
        LogFacade.info(getName(), "RequestMethod: " + requestMethod);
        LogFacade.info(getName(), "Headers: " + loggedHeaders);
        LogFacade.info(getName(), "Body: " + stringBody);
        LogFacade.debug(getName(), "Body (Encoded): " + stringInput);
        LogFacade.debug(getName(), "Body (Encrypted): " + stringEncoded);
        LogFacade.error(getName(), "RequestInformation End <<<");

        NetworkLogEntry logEntry = getLogEntry();
        logEntry.setUrl(url);
        logEntry.setRequestMethod(requestMethod);
        logEntry.setRequestHeaders(stringHeaders);
        logEntry.setRequestBody(stringBody);
        logEntry.setRequestEncodedBody(stringInput);

        Request.Builder b = new Request.Builder();
        b.url(url);

        if(headers != null) {
            b.headers(headers);
        }

        // POST and PUT send the body's request body, while DELETE and GET send none. Any other
        // method leaves the builder default, which in OkHttp is GET.
        if (requestMethod == HttpMethod.POST) {
            b.post(body.getAuth());
        } else if (requestMethod == HttpMethod.PUT) {
            b.put(body.getAuth());
        } else if (requestMethod == HttpMethod.DELETE) {
            b.delete();
        } else if (requestMethod == HttpMethod.GET) {
            b.get();
        }

        // Tag with the request key, delay and repeat flag
        b.tag(getRequestInfo());

        return b.build();
    }

    /**
     * Builds the parameter string, appends the mobile-server fields on POST, picks a media type
     * from the parameters' body type and wraps the result in a SignedToken. Example: params "a=1"
     * on a mobile-server POST give "a=1&apicode=…&udid=…&deviceinfo=…&clientversion=…"; without
     * params the string starts at apicode with no leading "&".
     */
    private SignedToken buildBody() {
        RequestParameters params = getRequestParameters();

        String inputBody = "";
        if (params != null) {
            inputBody = params.toString();
        }

        // Only POST appends the fields here; GET and DELETE get them in buildUrl instead.
        if (getRequestType().getHttpMethod() == HttpMethod.POST) {
            if (isAppendParams()) {
                if (inputBody.length() > 0) {
                    inputBody += "&";
                }
                inputBody += "apicode" + "=" + getApiCode() + "&" + "udid" + "=" + getUdid() + "&" + "deviceinfo" + "=" + getDeviceInfo() + "&" + "clientversion" + "=" + getClientVersion();
            }
        }

        // Null parameters or an unlisted body type fall back to text/plain.
        final MediaType bodyType;
        if (params != null) {
            if (params.getBodyType() == BodyType.FORM) {
                bodyType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
            } else if (params.getBodyType() == BodyType.JSON) {
                bodyType = MediaType.parse("application/json; charset=utf-8");
            } else if (params.getBodyType() == BodyType.XML) {
                bodyType = MediaType.parse("text/xml; charset=utf-8");
            } else {
                bodyType = MediaType.parse("text/plain; charset=utf-8");
            }
        } else {
            bodyType = MediaType.parse("text/plain; charset=utf-8");
        }

        // Only trade-server posts take body text from getBody; every other type passes an empty
        // string alongside the parameter string.
        String bodyText = "";

        if (getRequestType() == RequestType.TRADE_SERVER_POST) {
            bodyText = getBody();
        }

        return SignedToken.create(bodyType, bodyText, inputBody);
    }

    /**
     * Collects header pairs from the request-type flags and getExtraHeaders and drops any pair
     * with a null name or value. Returns null when none remain, which callers treat as no headers.
     * Extra headers follow the built-in ones, so a duplicate name yields two header lines.
     */
    private Headers buildHeaders() {
        final List<NameValue> headerParameters = new ArrayList<>();
        if (getRequestType().isHistorical()) {
            headerParameters.add(NameValue.c("apicode", getApiCode()));
            headerParameters.add(NameValue.c("Accept", "application/json"));
            headerParameters.add(NameValue.c("Client-Version", getClientVersion()));
        }

        if (getRequestType().isCloudAuthorization()) {
            headerParameters.add(NameValue.c("Authorization", getAuthorization()));
        }

        if (getExtraHeaders() != null) {
            headerParameters.addAll(getExtraHeaders());
        }

        removeNullParams(headerParameters);

        // name/value pairs flattened for Headers.of
        final String[] headers = new String[headerParameters.size() * 2];
        // i walks the pairs and j the array slots: pair 0 fills slots 0 and 1, and pair 1 fills
        // slots 2 and 3.
        for (int i = 0, j = 0; i < headerParameters.size(); i++, j = j + 2) {
            headers[j] = headerParameters.get(i).getName();
            headers[j + 1] = headerParameters.get(i).getValue();
        }

        if (headerParameters.size() > 0) {
            return Headers.of(headers);
        } else {
            return null;
        }
    }

    private String buildUrl() {
        final RequestUrl requestUrl = getCachePolicy();

        String inputUrl = "";

        if (requestUrl == null) {
            inputUrl = "";
        } else {
            inputUrl = requestUrl.toString();
        }

        if (HttpMethod.GET == getRequestType().getHttpMethod() || HttpMethod.DELETE == getRequestType().getHttpMethod()) {
            RequestParameters params = getRequestParameters();
            String sParams = "";

            if (params != null) {
                sParams = params.toString();
            }

            if (isAppendParams()) {
                final StringBuilder stringBuilder = new StringBuilder(sParams);
                if (sParams.length() > 0) {
                    stringBuilder.append("&");
                }

                sParams = stringBuilder.append("apicode").append("=").append(getApiCode())
                        .append("&").append("udid").append("=").append(getUdid())
                        .append("&").append("deviceinfo").append("=").append("ANDROID")
                        .append("&").append("clientversion").append("=").append(getClientVersion()).toString();
            }

            // With an empty base and a non-empty query, charAt(-1) throws, and performRequest
            // reports that as FAIL_PARAMETERS.
            if (sParams.length() > 0) {
                StringBuilder sb = new StringBuilder(inputUrl);

                String startChar = "";
                if (inputUrl.charAt(inputUrl.length() - 1) != '?') {
                    startChar = "?";
                }

                sb.append(startChar).append(sParams);

                inputUrl = sb.toString();
            }
        }

        return inputUrl;
    }

    private void markStarted() {
        if (!started) {
            started = true;
        }
    }

    /**
     * Counts the attempt, notifies prepare, builds the request, executes it synchronously and
     * routes the result. An exception whose message contains "cancel" counts as cancellation:
     * nothing is reported and the method just returns.
     */
    private void performRequest() {
        int attempts = attemptCount.incrementAndGet();
        if (attempts > 5000) {
            attemptCount.set(2);
        }

        // prepare runs before the request is built, and only while the request is not cancelled.
        notifyStart();

        Request request;
        try {
            request = buildRequest();
        } catch (Exception e) {
            LogFacade.logThrowable(getName(), e);

            if (!isCancelError(e)) {
                getLogEntry().setRequestError(e.toString());

                fail(ErrorCode.FAIL_PARAMETERS, 0, "", "", null, e);

                // Listener status -1 marks a failure to build the request.
                listener.onRequestComplete(getClass(), -1, getName());
            }

            return;
        }

        // Building the parameters may cancel the request (e.g. no trade login any more): then
        // nothing is sent.
        if (cancelled) {
            return;
        }

        Response response = null;

        try {
            // Blocks until the response arrives or the call fails; an exception from getClient
            // lands in the same catch.
            response = getClient().newCall(request).execute();
        } catch (Exception e) {
            LogFacade.logThrowableOptionalCause(getName(), e, false);

            closeResponse(null);

            if (!isCancelError(e)) {
                // Only the first failure of a streak probes connectivity. Reachable gives
                // FAIL_CANNOT_REACH_SERVER with status -1, unreachable gives FAIL_NOT_CONNECTED
                // with -2, and later consecutive failures give FAIL_CONNECTION with -3.
                if (failureStreak.get() == 0) {
                    if (isNetworkReachable()) {
                        fail(ErrorCode.FAIL_CANNOT_REACH_SERVER, 0, "", "", null, e);
                        listener.onRequestComplete(getClass(), -1, getName());
                    } else {
                        fail(ErrorCode.FAIL_NOT_CONNECTED, 0, "", "", null, e);
                        listener.onRequestComplete(getClass(), -2, getName());
                    }
                } else {
                    fail(ErrorCode.FAIL_CONNECTION, 0, "", "", null, e);
                    listener.onRequestComplete(getClass(), -3, getName());
                }

                getLogEntry().setResponseError(e.toString());
            }

            return;
        }

        if (response != null) {
            handleResponse(response);
        } else {
            // A null response is reported as empty, with listener status 204.
            getLogEntry().setResponseError("Response Empty");
            fail(ErrorCode.FAIL_RESPONSE_EMPTY, 0, "", "", null);
            listener.onRequestComplete(getClass(), 204, getName());
        }
    }

    public int getAttemptCount() {
        return attemptCount.get();
    }

    /**
     * Mobile-server types get apicode, udid, deviceinfo and clientversion appended to their
     * parameters; override this to change that.
     */
    protected boolean isAppendParams() {
        return getRequestType().isMobileServer();
    }

    protected boolean isEncrypted() {
        return getRequestType().isObfuscated();
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * The value becomes part of getTag, so changing it after a call was sent keeps cancel from
     * matching that call.
     */
    @Override
    public void setPriority(int priority) {
        this.id = priority;
    }

    /**
     * Reports FAIL_PARSE with the unparsed payload as the error body, and gives the listener
     * status -5.
     */
    protected void failParse(String payload) {
        fail(ErrorCode.FAIL_PARSE, 0, "", payload, "", null);
        listener.onRequestComplete(getClass(), -5, getName());
    }


    /**
     * Marks the request cancelled and cancels the queued and running calls whose tag key equals
     * getTag. getClient may build the client only for this; any exception it throws is logged.
     */
    @Override
    public void cancel() {
        cancelled = true;

        try {
            cancelCallsByTag(getClient(), getTag());
        } catch (Exception e) {
            LogFacade.error(getName(), "OkHttpClient is null");
        }
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Only clears the cancelled flag, so a later run sends the request again.
     */
    @Override
    public void execute() {
        cancelled = false;
    }

    public int getFailureStreak() {
        return failureStreak.get();
    }

    /**
     * Name plus id, for example "feed-3"; the default id gives "feed--1".
     */
    @Override
    public String getTag() {
        return getName() + "-" + id;
    }

    public int getTotalFailures() {
        return totalFailures.get();
    }


    /**
     * Built once from the current timeouts, from whether buildUrl starts with "https", and from
     * the pinned hash when the pinning mode is PINNED (an empty string otherwise); later changes
     * to these are not picked up.
     */
    protected OkHttpClient getClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        if (client == null) {
            client = clientFactory.getClient(
                    getConnectTimeout(),
                    getReadTimeout(),
                    buildUrl().startsWith("https"),
                    getPinningMode() == SslMode.PINNED ? getPinnedHash() : ""
            );
        }

        return client;
    }


    /**
     * Resets the log entry first. canRun returning false cancels the request, including matching
     * in-flight calls. The request is sent only while not cancelled, and onFinished receives the
     * dated log entry in every case.
     */
    @Override
    public void run() {
        LogFacade.debug(getName(), "Request runs. isCancelled: " + cancelled);

        getLogEntry().reset();
        markStarted();

        if(!canRun()){
            cancel();
        }

        if (!cancelled) {
            startTime = System.currentTimeMillis();
            performRequest();
        }

        getLogEntry().setDate(new Date().toString());

        onFinished(getLogEntry());
    }

    /**
     * MetricsInterceptor reads this tag's time and cancelCallsByTag reads its key.
     */
    public TimedValue getRequestInfo() {
        return new TimedValue(getTag(), cacheAge, cached);
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * Subclasses return PINNED and override getPinnedHash to pin a certificate.
     */
    protected SslMode getPinningMode() {
        return SslMode.VERIFY;
    }

    public int getSuccessStreak() {
        return successStreak.get();
    }

    public int getTotalSuccesses() {
        return totalSuccesses.get();
    }

    /**
     * Recognises cancellation only by the exception's own message containing "cancel" in any case;
     * OkHttp's "Canceled" IOException matches, but a cause carrying that message does not.
     */
    private boolean isCancelError(Exception e) {
        if(e == null){
            return false;
        }

        return e.getMessage() != null && e.getMessage().toLowerCase().contains("cancel");
    }

    private void handleResponse(Response response) {
        final int statusCode = response.code();
        responseHeaders = response.headers();

        // This local holds the string form of the headers and shadows the field set above.
        final String responseHeaders = response.headers().toString();
        // The Last-Modified value is what is passed on as eTag to every callback.
        final String eTag = response.headers().get("Last-Modified");

        LogFacade.debug(getName(), "Response");
        LogFacade.verboseLines(getName(), responseHeaders);

        NetworkLogEntry logEntry = getLogEntry();

        logEntry.setResponseHeaders(responseHeaders);
        logEntry.setResponseStatusCode(statusCode);

        if (statusCode == 200 || statusCode == 201) {

            String payload = "";
            String message = "";

            Exception error = null;

            try {

                if(isEncrypted()){
                    payload = encryptor.extract(getName(), response.body().bytes());

                    getLogEntry().setResponseBody(payload);
                } else if (getRequestType() == RequestType.TRADE_SERVER_GET || getRequestType() == RequestType.TRADE_SERVER_POST) {
                    byte[] respBody = response.body().bytes();
                    String[] responseBody = decoder.split(getName(), respBody);
                    // Index 0 is the payload and index 1 the debug message; a shorter array throws
                    // and is reported as FAIL_RESPONSE_EXCEPTION.
                    payload = responseBody[0];
                    message = responseBody[1];

                    getLogEntry().setResponseBody(payload);
                    getLogEntry().setResponseDebug(message);
                } else {
                    payload = response.body().string();

                    getLogEntry().setResponseBody(payload);
                }
            } catch (Exception ex) {
                error = ex;
                getLogEntry().setResponseError(ex.toString());

                LogFacade.logThrowable(getName(), ex);
            }

            if (error != null) {
                getLogEntry().setSuccess(false);
                fail(ErrorCode.FAIL_RESPONSE_EXCEPTION, statusCode, "", "", eTag, error);
                listener.onRequestComplete(getClass(), statusCode, getName());
            } else {
                getLogEntry().setSuccess(true);

                // A debug message is delivered through reportDebug before either the success path
                // or the empty-payload failure.
                if (message != null && message.length() > 0) {
                    reportDebug(message, eTag);
                }

                // An empty 200 or 201 lands here rather than in the 204 branch, and is reported as
                // FAIL_RESPONSE_EMPTY with its real status code.
                if (payload == null || payload.length() <= 0) {
                    getLogEntry().setSuccess(false);
                    getLogEntry().setResponseError("Response Empty");

                    fail(ErrorCode.FAIL_RESPONSE_EMPTY, statusCode, "", "", null);
                    listener.onRequestComplete(getClass(), statusCode, getName());
                } else {
                    onSuccess(payload, eTag);
                }
            }
        } else if (statusCode == 204) {
            getLogEntry().setSuccess(false);
            getLogEntry().setResponseError("Response Empty");

            fail(ErrorCode.FAIL_RESPONSE_EMPTY, statusCode, "", "", null);
            listener.onRequestComplete(getClass(), statusCode, getName());
        } else if (statusCode == 304) {
            fail(ErrorCode.NOT_MODIFIED, statusCode, "", "", eTag);
            listener.onRequestComplete(getClass(), statusCode, getName());
        } else if (statusCode == 401) {
            fail(ErrorCode.NOT_AUTHORIZED, statusCode, "", "", eTag);
            listener.onRequestComplete(getClass(), statusCode, getName());
        } else {
            try {
                getLogEntry().setSuccess(false);
                getLogEntry().setResponseError("Response Empty");

                fail(ErrorCode.FAIL_SERVER,
                        response.code(),
                        response.message(),
                        response.body() != null ? response.body().string() : "",
                        eTag);
                listener.onRequestComplete(getClass(), statusCode, getName());
            } catch (Exception e) {
                getLogEntry().setSuccess(false);
                getLogEntry().setResponseError(e.toString());

                LogFacade.logThrowable(getName(), e);

                fail(ErrorCode.FAIL_SERVER, statusCode, "", "", eTag, e);
                listener.onRequestComplete(getClass(), statusCode, getName());
            }
        }

        closeResponse(response);
    }

    /**
     * A null response is skipped; a failure to close is logged and recorded as the response error.
     */
    private void closeResponse(Response response) {
        try {
            if (response != null) {
                response.body().close();
            }
        } catch (Exception e) {
            getLogEntry().setResponseError(e.toString());

            LogFacade.logThrowable(getName(), e);
        }
    }


    /**
     * Defaults both eTag and the exception to null.
     */
    protected void fail(ErrorCode errorCode, int statusCode, String headerMessage, String errorBody) {
        fail(errorCode, statusCode, headerMessage, errorBody, null, null);
    }

    /**
     * Defaults the exception to null.
     */
    protected void fail(ErrorCode errorCode, int statusCode, String headerMessage, String errorBody, String eTag) {
        fail(errorCode, statusCode, headerMessage, errorBody, eTag, null);
    }

    /**
     * Updates counters even when cancelled, but only calls deliverFailure when not cancelled. The
     * caller notifies the listener, with its own status.
     */
    protected void fail(ErrorCode errorCode, int statusCode, String headerMessage, String errorBody, String eTag, Exception error) {
        String statusMessage = headerMessage;

        // A non-blank error body is first decoded from its default-charset bytes; if that throws,
        // the raw body is kept.
        if (isEncrypted() && StringUtils.isNotBlank(errorBody)) {
            try {
                errorBody = encryptor.extract(getName(), errorBody.getBytes());
            } catch (Exception ex) {
                LogFacade.logStackTrace(ex);
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        startTime = 0;
        LogFacade.debug(getName(), "RequestError: " + errorCode + " - statusCode: " + statusCode + " - headerMessage: " + headerMessage + " - " + duration + "ms");
        LogFacade.verboseLines(getName(), errorBody);

        // Counters change even when cancelled, so a cancelled failure still extends the failure
        // streak.
        successStreak.set(0);
        failureStreak.incrementAndGet();
        totalFailures.incrementAndGet();

        if (!cancelled) {
            deliverFailure(ResponseInfo.create(
                    errorCode,
                    getStatusMessage(errorCode),
                    statusCode,
                    statusMessage,
                    eTag,
                    this,
                    error), errorBody);
        }
    }

    protected void notifyStart() {
        LogFacade.debug(getName(), "Request Start");

        // prepare receives an UploadSnapshot built from this request, but only while the request
        // is not cancelled.
        if (!cancelled) {
            prepare(UploadSnapshot.from(this));
        }
    }

    protected void reportDebug(String message, String eTag) {
        LogFacade.debug(getName(), "Request Debug");
        LogFacade.verboseLines(getName(), message);

        // Debug messages reach onResponseReceived with a SUCCESS/200 info; the default
        // implementation does nothing.
        if (!cancelled) {
            onResponseReceived(ResponseInfo.create(ErrorCode.SUCCESS, "", 200, "", eTag, this, null), message);
        }
    }

    /**
     * Scans both the queued and the running calls of the client's dispatcher, matching TimedValue
     * tags by key and String tags by equality.
     */
    private static void cancelCallsByTag(OkHttpClient client, String tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            Object callTag = call.request().tag();

            if (callTag instanceof TimedValue) {
                if (((TimedValue) callTag).getKey().equals(tag)) {
                    call.cancel();
                }
            } else if (callTag instanceof String && ((String) callTag).equals(tag)) {
                call.cancel();
            }
        }

        for (Call call : client.dispatcher().runningCalls()) {
            Object callTag = call.request().tag();

            if (callTag instanceof TimedValue) {
                if (((TimedValue) callTag).getKey().equals(tag)) {
                    call.cancel();
                }
            } else if (callTag instanceof String && ((String) callTag).equals(tag)) {
                call.cancel();
            }
        }
    }



    /**
     * Affects only the cached flag in the request tag.
     */
    @Override
    public void setRepeat(boolean value) {
        this.cached = value;
    }

    /**
     * Affects only the delay in the request tag.
     */
    @Override
    public void setDelay(long delay) {
        this.cacheAge = delay;
    }

    /**
     * Counters update even when cancelled. When not cancelled, the listener gets 200 before
     * deliverSuccess runs.
     */
    protected void onSuccess(String payload, String eTag) {
        long duration = System.currentTimeMillis() - startTime;
        LogFacade.debug(getName(), "Request Success: " + duration + "ms");
        LogFacade.verboseLines(getName(), payload);

        successStreak.incrementAndGet();
        totalSuccesses.incrementAndGet();
        failureStreak.set(0);

        if (!cancelled) {
            if (listener != null) {
                listener.onRequestComplete(getClass(), 200, getName());
            }

            deliverSuccess(ResponseInfo.create(ErrorCode.SUCCESS, "", 200, "", eTag, this, null), payload);
        }
    }

    private void removeNullParams(List<NameValue> list) {
        // Removing through the iterator avoids a ConcurrentModificationException while scanning.
        Iterator<NameValue> iterator = list.iterator();

        while (iterator.hasNext()) {
            NameValue parameter = iterator.next();

            if (parameter.getName() == null || parameter.getValue() == null) {
                iterator.remove();
            }
        }
    }


    /**
     * Supplies the base URL; null is treated as an empty URL.
     */
    protected abstract RequestUrl getCachePolicy();

    protected abstract String getStatusMessage(ErrorCode code);

    /**
     * Used only when getPinningMode returns PINNED.
     */
    protected String getPinnedHash(){
        return null;
    }

    /**
     * Called at the end of every run, including cancelled ones.
     */
    protected void onFinished(NetworkLogEntry logEntry) {}

    protected abstract void prepare(UploadSnapshot upload);

    protected void onResponseReceived(ResponseInfo response, String payload) {}

    protected abstract RequestType getRequestType();

    protected abstract String getUdid();

    protected abstract String getApiCode();

    /**
     * Never called while the request is cancelled.
     */
    protected abstract void deliverFailure(ResponseInfo response, String payload);

    protected abstract RequestParameters getRequestParameters();

    protected abstract String getBody();

    public abstract String getName();

    protected abstract void deliverSuccess(ResponseInfo response, String payload);

    protected abstract String getAuthorization();

    protected abstract long getReadTimeout();

    protected abstract long getConnectTimeout();

    /**
     * These pairs are appended after the built-in headers; pairs with a null name or value are
     * dropped.
     */
    protected List<NameValue> getExtraHeaders() {
        return null;
    }

    /**
     * Returning false makes run cancel the request instead of sending it.
     */
    public boolean canRun()
    {
      return true;
    }

    /**
     * Used only in POST bodies; GET and DELETE URLs send the fixed ANDROID instead.
     */
    protected abstract String getDeviceInfo();

    protected abstract String getClientVersion();

}
