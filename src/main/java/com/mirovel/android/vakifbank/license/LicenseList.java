/*
 * Turns a list of XML license nodes into LicenseItem objects, keeping node order. It serializes
 * them as one JSON object whose LicenseList key holds an array of the item objects.
 */
package com.mirovel.android.vakifbank.license;

import app.client.shared.core.util.xml.XmlNodeList;
import java.util.ArrayList;
import java.util.List;

public class LicenseList {

    private List<LicenseItem> licenses;

    private LicenseList(List<LicenseItem> licenses) {
        this.licenses = licenses;
    }

    public static LicenseList fromResponse(XmlNodeList nodes){
        List<LicenseItem> list = new ArrayList<>();
        for(int i = 0; i<nodes.getCount(); i++){
            list.add(LicenseItem.fromResponse(nodes.getElement(i)));
        }

        return new LicenseList(list);
    }

    public String toJson(){

        StringBuilder builder = new StringBuilder();
        builder.append("{").append("\"LicenseList\"").append(":[");
        for(int i = 0; i<licenses.size(); i++){

            builder.append(licenses.get(i).toJson());
            // The comma goes only between items, so two items give {"LicenseList":[{...},{...}]}
            // and an empty list gives {"LicenseList":[]}.
            if(i != licenses.size() - 1) {
                builder.append(",");
            }
        }

        builder.append("]}");
        return builder.toString();
    }


}
