/*
 * Holds seven integer level settings, read from and written to a flat JSON object whose keys match
 * the field names.
 */
package com.mirovel.android.core.configuration.model;

import app.storage.JsonModel;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelSettings extends JsonModel {

    private int  karmaLevel;
    private int  imkbLevel;
    private int  endeksLevel;
    private int  viopLevel;
    private int  akdHisseLevel;
    private int  akdAnlikHisseLevel;
    private int  akdViopLevel;

    private LevelSettings() {

            }

    public static LevelSettings createFromJSON(JSONObject josn) {
        LevelSettings ls = new LevelSettings();
        ls.fromJSON(josn);
        return ls;
    }


    @Override
    public void fromJSON(JSONObject json) {
        // Every key is optional: optInt gives 0 when a key is missing or its value cannot be read
        // as a number, so parsing never throws; for example {"viopLevel":"3"} yields viopLevel 3
        // and every other level 0.
        karmaLevel = json.optInt("karmaLevel", 0);
        imkbLevel = json.optInt("imkbLevel", 0);
        endeksLevel = json.optInt("endeksLevel", 0);
        viopLevel = json.optInt("viopLevel", 0);
        akdHisseLevel = json.optInt("akdHisseLevel", 0);
        akdAnlikHisseLevel = json.optInt("akdAnlikHisseLevel", 0);
        akdViopLevel = json.optInt("akdViopLevel", 0);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
            .put("karmaLevel", karmaLevel)
            .put("imkbLevel", imkbLevel)
            .put("endeksLevel", endeksLevel)
            .put("viopLevel", viopLevel)
            .put("akdHisseLevel", akdHisseLevel)
            .put("akdAnlikHisseLevel", akdAnlikHisseLevel)
            .put("akdViopLevel", akdViopLevel);
    }
}
