/*
 * Supplies the query for a GetUserLicense call, built from a single element with tag type and
 * value GetUserLicense, and marks the request's market as AccountType.ALL.
 */
package com.mirovel.android.vakifbank.license;

import static app.client.shared.core.util.xml.XmlTags.element;

import com.mirovel.android.core.modulestrade.model.AccountType;
import com.mirovel.android.core.modulestrade.model.order.request.QueryParams;

public class GetUserLicenseRequest implements QueryParams {


    @Override
    public String toQueryString() {
        String query = "";
        query += element("type", "GetUserLicense");
        return query;
    }

    @Override
    public AccountType getMarket() {
        return AccountType.ALL;
    }
}
