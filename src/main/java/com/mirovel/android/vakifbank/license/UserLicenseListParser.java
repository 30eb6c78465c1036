/*
 * Parses a user license response body into a LicenseList. TradeUserLicenseRequest calls execute()
 * on it, and parse turns the node list named by LicenseList and License into items in document
 * order. An XmlException thrown there is not caught in this class.
 */
package com.mirovel.android.vakifbank.license;

import app.client.shared.core.util.xml.XmlElement;
import app.client.shared.core.util.xml.XmlException;
import app.client.shared.core.util.xml.XmlNodeList;
import trade.request.AbstractTradeRequest;
import com.mirovel.android.core.configuration.trademodel.TradeUserInformation;

public class UserLicenseListParser extends AbstractTradeRequest<LicenseList> {
    public UserLicenseListParser(TradeUserInformation requestParams, String responseBody) {
        super(requestParams, responseBody);
    }


    @Override
    protected LicenseList parse(XmlElement parser) throws XmlException {
        XmlNodeList root = parser.getNodeList("LicenseList", "License");

        return LicenseList.fromResponse(root);


    }
}
