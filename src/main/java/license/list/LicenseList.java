/*
 * Parses the server's license response into two lists and one text block. Every entry under
 * licenseList goes into allLicenses. Only entries with a non-empty description go into licenses,
 * and their non-empty attention notes are joined into text.
 */
package license.list;

import e.a.a.a.y.label.di.Labels;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LicenseList {

    private List<LicenseInfo> licenses = new ArrayList<>();
    private List<LicenseInfo> allLicenses = new ArrayList<>();
    private String text;


    private LicenseList() {
    }

    public static LicenseList parse(JSONObject object, Labels labels) throws JSONException {
        LicenseList list = new LicenseList();
        StringBuilder stringBuilder = new StringBuilder();
        // With no licenseList key, both lists stay empty and text is an empty string.
        if (object.has("licenseList")) {
            JSONArray licenses = object.getJSONArray("licenseList");
            for (int i = 0; i < licenses.length(); i++) {
                LicenseInfo info = LicenseInfo.parse(licenses.getJSONObject(i), labels);
                list.allLicenses.add(info);
                if (!info.getDescription().isEmpty()) {
                    list.licenses.add(LicenseInfo.parse(licenses.getJSONObject(i), labels));
                    if (!info.getAttention().isEmpty()) {
                        // Each note ends with a newline, so notes A and B give A, newline, B,
                        // newline.
                        stringBuilder.append(info.getAttention()).append("\n");
                    }
                }
            }
        }

        list.text = stringBuilder.toString();
        return list;
    }

    public String getText() {
        return text;
    }

    public List<LicenseInfo> getLicenses() {
        return licenses;
    }
}
