/*
 * Base for service requests that send two extra headers, Authorization and apicode. Their values
 * are read from the server URL settings on every call.
 */
package e.a.a.a.alarm;

import com.mirovel.android.core.utilities.model.NameValue;

import app.logging.ServiceBase;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthenticatedRequest extends ServiceBase {
    @Override
    protected List<NameValue> getExtraHeaders() {
        // A new list is built on each call, so a change in the server URL settings shows up on the
        // next request.
        List<NameValue> headers = new ArrayList<>();
        headers.add(NameValue.create("Authorization",getServerUrls().getAlertAuth()));
        headers.add(NameValue.create("apicode",getServerUrls().getAlertApiCode()));
        return headers;
    }
}
