/*
 * Places a new VIOP order. It relies on ViopOrderRequest for its fields and only fixes the request
 * type as VIOP_ORDER.
 */
package com.mirovel.android.core.modulestrade.model.order.request;

import com.mirovel.android.core.modulestrade.model.traderequest.RequestType;
import com.mirovel.android.core.modulestrade.model.traderequest.order.ViopOrderRequest;

public class NewViopOrderRequest extends ViopOrderRequest<NewViopOrderRequest> {

    @Override
    public RequestType getType() {
        return RequestType.VIOP_ORDER;
    }
}
