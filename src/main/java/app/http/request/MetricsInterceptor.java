/*
 * Times each OkHttp call passing through the interceptor chain and reports URL, method, body
 * sizes, duration, status and any exception to MetricsCollector. It then returns the response or
 * rethrows the exception unchanged. Metrics are reported only when the request tag is not a
 * TimedValue or carries a time of zero, so calls whose TimedValue has a non-zero time are skipped.
 * Sizes come from contentLength, which OkHttp gives as -1 when the length is unknown.
 */
package app.http.request;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

class MetricsInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        chain.connection();

        final String url = request.url().toString();
        final String method = request.method();
        final RequestBody requestBody = request.body();

        long requestBodyLen = (requestBody != null) ? requestBody.contentLength() : 0;
        // Despite the name, this holds nanoTime nanoseconds, which are converted to milliseconds
        // only when the duration is computed.
        long startMs = System.nanoTime();

        Object tag = request.tag();

        long requestTime = 0;
        if(tag instanceof TimedValue){
            requestTime = ((TimedValue) tag).getTime();
        }

        Response response;

        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // A failed call is reported with response size 0, status 0, unsuccessful, and the
            // exception attached.
            long duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startMs);

            if(requestTime == 0){
                MetricsCollector.getInstance().report(new RequestMetrics(
                        url,
                        method,
                        requestBodyLen,
                        0L,
                        duration,
                        0,
                        false,
                        e
                ));
            }

            throw e;
        }

        long duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startMs);

        // Absent response parts are recorded as false, 0 and a null body.
        final boolean success = response != null ? response.isSuccessful() : false;
        final int responseCode = response != null ? response.code() : 0;
        final ResponseBody responseBody = response != null ? response.body() : null;

        long responseBodyLen = (responseBody != null) ? responseBody.contentLength() : 0;

        if(requestTime == 0){
            MetricsCollector.getInstance().report(new RequestMetrics(
                    url,
                    method,
                    requestBodyLen,
                    responseBodyLen,
                    duration,
                    responseCode,
                    success,
                    null
            ));
        }

        return response;
    }
}
