/*
 * Turns one JSON license entry into display strings: a translated description, a translated
 * attention note, and start and end dates read with the pattern yyyy-MM-dd and reformatted. parse
 * is the only way to build an instance, and the getters return what it set.
 */
package license.list;

import app.client.shared.core.util.date.CalendarDate;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.y.label.di.Labels;

import org.json.JSONObject;

@Deprecated
public class LicenseInfo {

    private String description;
    private String startDate;
    private String endDate;
    private String attention;

    private LicenseInfo() {
    }

    static LicenseInfo parse(JSONObject object, Labels labels) {
        LicenseInfo info = new LicenseInfo();
        String name = object.optString("name");
        // the translated name is not kept
        if (labels.contains(name)) {
            labels.translateDefault(name);
        }

        String desc = object.optString("desc");
        // The description is kept only when labels knows the key and is empty otherwise.
        // LicenseList uses that empty value to leave the entry out of its visible list.
        info.description = labels.contains(desc) ? labels.translateDefault(desc) : "";
        // Unlike desc, attention is translated without a contains check.
        info.attention = labels.translateDefault(object.optString("attention", ""));

        CalendarDate startCalendar = DateUtils.parseOr(object.optString("startDate", ""), "yyyy-MM-dd", null);
        if (startCalendar != null) {
            // the returned date is discarded
            startCalendar.getStartOfDay().plusHours(4);
        }
        // When parseOr yields its null fallback, the field is set to an empty string instead of
        // null.
        info.startDate = startCalendar != null ? startCalendar.format("DD.MM.YYYY") : "";
        CalendarDate endCalendar = DateUtils.parseOr(object.optString("endDate", ""), "yyyy-MM-dd", null);
        info.endDate = endCalendar != null ? endCalendar.format("DD.MM.YYYY") : "";

        object.optString("level");
        object.optString("licenseLevel");

        return info;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getAttention() {
        return attention;
    }
}
