/*
 * Maps exchange member codes to SymbolInfo entries parsed from a JSON array, and answers lookups
 * by either a current or a legacy code. Parsing fills a primary list with two hash indexes over
 * it. It also rebuilds a second, built-in set from an embedded default array, which serves only as
 * a lookup fallback. findEntry searches the primary indexes before the built-in ones, so parsed
 * data wins over the defaults for the same code. toJSON writes only the primary entries, so the
 * built-in set is never serialised. Instances come from parse or createDefault, because the
 * constructor is protected.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.logging.LogFacade;
import app.storage.JsonArrayModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeCodeList extends JsonArrayModel {


    /**
     * Primary entries in input order. The list keeps every parsed item, including repeated codes.
     * Each map holds one entry per key: the last one parsed with that key, because put replaces
     * earlier values.
     */
    private List<SymbolInfo> entries;
    private Map<String, SymbolInfo> entriesByCode;
    private Map<String, SymbolInfo> entriesByLegacyCode;

    /**
     * Built-in entries, rebuilt from defaultJson on every fromJSON call. findEntry consults them
     * only after both primary maps miss, and toJSON ignores them.
     */
    private List<SymbolInfo> copiedEntries;
    private Map<String, SymbolInfo> copiedByCode;
    private Map<String, SymbolInfo> copiedByLegacyCode;


    /**
     * All six collections start empty and non-null. That lets size and findEntry run on an
     * instance before fromJSON; findEntry then returns null for every code.
     */
    protected ExchangeCodeList() {
        entries = new ArrayList<>();
        entriesByCode = new HashMap<>();
        entriesByLegacyCode = new HashMap<>();

        copiedEntries = new ArrayList<>();
        copiedByCode = new HashMap<>();
        copiedByLegacyCode = new HashMap<>();
    }


    /**
     * Unlike createDefault, this lets a malformed array or element reach the caller as a
     * JSONException instead of logging it.
     */
    public static ExchangeCodeList parse(JSONArray json) throws JSONException {
        ExchangeCodeList list = new ExchangeCodeList();
        list.fromJSON(json);
        return list;
    }

    /**
     * Appends rather than replaces. Calling it twice on one instance doubles both the primary and
     * built-in lists, while the maps keep the later entries. Each element must be a JSON object;
     * otherwise getJSONObject throws JSONException and the entries added so far stay in place.
     */
    @Override
    public void fromJSON(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); ++i) {
            final JSONObject data = json.getJSONObject(i);
            final SymbolInfo entry = SymbolInfo.createFromJSON(data);

            // Each entry is indexed under both its code and its legacy code. Keeping one map per
            // kind of key lets findEntry accept either form with a hash lookup instead of scanning
            // the list.
            entries.add(entry);
            entriesByCode.put(entry.getCode(), entry);
            entriesByLegacyCode.put(entry.getLegacyCode(), entry);
        }


        // The embedded default array is reparsed here on every call. This happens even when the
        // input itself came from defaultJson, as in createDefault, in which case the same data
        // ends up parsed twice, once into each set.
        final JSONArray jsonArray = new JSONArray(defaultJson());
        for (int i = 0; i < jsonArray.length(); ++i) {
            final JSONObject data = jsonArray.getJSONObject(i);
            final SymbolInfo entry = SymbolInfo.createFromJSON(data);

            copiedEntries.add(entry);
            copiedByCode.put(entry.getCode(), entry);
            copiedByLegacyCode.put(entry.getLegacyCode(), entry);
        }
    }

    /**
     * Writes the primary entries in list order, each through SymbolInfo.toJSON, as a flat array
     * that parse can read back. The built-in set is left out.
     */
    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray json = new JSONArray();
        // An empty list yields an empty array, the same result the loop would give.
        if (entries == null || entries.size() <= 0) {
            return json;
        }

        for (int i = 0; i < entries.size(); ++i) {
            JSONObject item = entries.get(i).toJSON();
            json.put(item);
        }
        return json;
    }


    /**
     * Builds a list whose primary data is the embedded default array. Any exception is logged and
     * swallowed, so the caller always receives an instance. That instance may be empty or partly
     * filled if parsing stopped midway.
     */
    public static ExchangeCodeList createDefault() {
        ExchangeCodeList list = new ExchangeCodeList();
        try {
            list.fromJSON(new JSONArray(defaultJson()));
        } catch (Exception e) {
            LogFacade.logStackTrace(e);
        }
        return list;
    }

    /**
     * Counts primary entries only, including repeats of a code; the built-in set is not counted. A
     * default-built list reports the default count, while a list parsed from an empty array
     * reports 0.
     */
    public int size() {
        return entries.size();
    }

    /**
     * Tries four maps in a fixed order and returns the first hit: primary by code, primary by
     * legacy code, built-in by code, then built-in by legacy code. For example, if the parsed
     * array has no entry for a code that exists in the defaults, the third or fourth map supplies
     * it. If a parsed entry has the same code, that parsed entry is returned. Returns null when no
     * map holds the key. A null argument is looked up as a null key, which HashMap permits.
     */
    public SymbolInfo findEntry(String sCode) {
        SymbolInfo entry = entriesByCode.get(sCode);
        if (entry == null) {
            entry = entriesByLegacyCode.get(sCode);
            if (entry == null) {
                entry = copiedByCode.get(sCode);
                if (entry == null) {
                    entry = copiedByLegacyCode.get(sCode);
                }
            }
        }
        return entry;
    }

    /**
     * Returns the embedded fallback array: JSON objects with code, legacyCode and name, in the
     * same shape that fromJSON reads.
     */
    private static String defaultJson() {
        return "[{\"code\":\"ACA\",\"legacyCode\":\"ACA.B\",\"name\":\"ACAR\"},{\"code\":\"ACM\",\"legacyCode\":\"ACM.B\",\"name\":\"ALKHA\\u0130R CAP\\u0130TAL\"},{\"code\":\"ACP\",\"legacyCode\":\"ACP.B\",\"name\":\"A1 CAP\\u0130TAL\"},{\"code\":\"ADA\",\"legacyCode\":\"ADA.B\",\"name\":\"ADABANK\"},{\"code\":\"ADB\",\"legacyCode\":\"ADB.B\",\"name\":\"ANADOLUBANK\"},{\"code\":\"ADE\",\"legacyCode\":\"ADE.B\",\"name\":\"AK PORTFOY DEG.FON\"},{\"code\":\"ADY\",\"legacyCode\":\"ADY.B\",\"name\":\"ANADOLU\"},{\"code\":\"AFN\",\"legacyCode\":\"AFN.B\",\"name\":\"ASYABANK\"},{\"code\":\"AGO\",\"legacyCode\":\"AGO.B\",\"name\":\"ATAKULE GYO\"},{\"code\":\"AKB\",\"legacyCode\":\"AKB.B\",\"name\":\"AKBANK\"},{\"code\":\"AKG\",\"legacyCode\":\"AKG.B\",\"name\":\"AK\\u0130\\u015e GYO\"},{\"code\":\"AKM\",\"legacyCode\":\"AKM.B\",\"name\":\"AK\"},{\"code\":\"ALK\",\"legacyCode\":\"ALK.B\",\"name\":\"ALBARAKA\"},{\"code\":\"ALM\",\"legacyCode\":\"ALM.B\",\"name\":\"ALB\"},{\"code\":\"ALN\",\"legacyCode\":\"ALN.B\",\"name\":\"ALAN\"},{\"code\":\"ALO\",\"legacyCode\":\"ALO.B\",\"name\":\"ALARKO GYO\"},{\"code\":\"AMD\",\"legacyCode\":\"AMD.B\",\"name\":\"ASYA\"},{\"code\":\"AMK\",\"legacyCode\":\"AMK.B\",\"name\":\"ALTERNAT\\u0130F\"},{\"code\":\"ANC\",\"legacyCode\":\"ANC.B\",\"name\":\"ALNUS\"},{\"code\":\"ANF\",\"legacyCode\":\"ANF.B\",\"name\":\"ALTERNAT\\u0130F BANK\"},{\"code\":\"AOL\",\"legacyCode\":\"AOL.B\",\"name\":\"ATAONL\\u0130NE\"},{\"code\":\"APY\",\"legacyCode\":\"APY.B\",\"name\":\"ATA PORTFOY YON.\"},{\"code\":\"ARA\",\"legacyCode\":\"ARA.B\",\"name\":\"ARAP T\\u00dcRK BANKASI\"},{\"code\":\"ARO\",\"legacyCode\":\"ARO.B\",\"name\":\"AVRASYA GYO\"},{\"code\":\"ATA\",\"legacyCode\":\"ATA.B\",\"name\":\"ATA\"},{\"code\":\"ATG\",\"legacyCode\":\"ATG.B\",\"name\":\"ATA GYO\"},{\"code\":\"ATI\",\"legacyCode\":\"ATI.B\",\"name\":\"ATIG\"},{\"code\":\"ATL\",\"legacyCode\":\"ATL.B\",\"name\":\"ATLAS YAT.ORT.\"},{\"code\":\"BAH\",\"legacyCode\":\"BAH.B\",\"name\":\"BAHAR\"},{\"code\":\"BGC\",\"legacyCode\":\"BGC.B\",\"name\":\"BGC PARTNERS\"},{\"code\":\"BMK\",\"legacyCode\":\"BMK.B\",\"name\":\"B\\u0130Z\\u0130M\"},{\"code\":\"BMO\",\"legacyCode\":\"BMO.B\",\"name\":\"COSMOS YAT.ORT.\"},{\"code\":\"BSK\",\"legacyCode\":\"BSK.B\",\"name\":\"BA\\u015eKENT\"},{\"code\":\"BUR\",\"legacyCode\":\"BUR.B\",\"name\":\"BURGAN BANK\"},{\"code\":\"CAG\",\"legacyCode\":\"CAG.B\",\"name\":\"\\u00c7A\\u011eRI\"},{\"code\":\"CIM\",\"legacyCode\":\"CIM.B\",\"name\":\"C\\u0130T\\u0130\"},{\"code\":\"CIT\",\"legacyCode\":\"CIT.B\",\"name\":\"CITIBANK\"},{\"code\":\"CIY\",\"legacyCode\":\"CIY.B\",\"name\":\"CITIBANK YABANCI\"},{\"code\":\"DBI\",\"legacyCode\":\"DBI.B\",\"name\":\"DEUTSCHE BANK\"},{\"code\":\"DET\",\"legacyCode\":\"DET.B\",\"name\":\"DELTA\"},{\"code\":\"DNZ\",\"legacyCode\":\"DNZ.B\",\"name\":\"DEN\\u0130ZBANK\"},{\"code\":\"DSI\",\"legacyCode\":\"DSI.B\",\"name\":\"DEUTSCHE\"},{\"code\":\"DST\",\"legacyCode\":\"DST.B\",\"name\":\"DESTEK\"},{\"code\":\"DZO\",\"legacyCode\":\"DZO.B\",\"name\":\"DEN\\u0130Z GYO\"},{\"code\":\"DZY\",\"legacyCode\":\"DZY.B\",\"name\":\"DEN\\u0130Z\"},{\"code\":\"EFG\",\"legacyCode\":\"EFG.B\",\"name\":\"BURGAN\"},{\"code\":\"EGD\",\"legacyCode\":\"EGD.B\",\"name\":\"EGSBANK (B) DEG.FON\"},{\"code\":\"EGO\",\"legacyCode\":\"EGO.B\",\"name\":\"EGS GYO\"},{\"code\":\"EKM\",\"legacyCode\":\"EKM.B\",\"name\":\"EKSPRES\"},{\"code\":\"EKN\",\"legacyCode\":\"EKN.B\",\"name\":\"REEL KAP\\u0130TAL\"},{\"code\":\"EMO\",\"legacyCode\":\"EMO.B\",\"name\":\"EMLAK KONUT GYO\"},{\"code\":\"ESI\",\"legacyCode\":\"ESI.B\",\"name\":\"ERSTE \\u0130STANBUL\"},{\"code\":\"ETY\",\"legacyCode\":\"ETY.B\",\"name\":\"EURO TREND YAT.ORT.\"},{\"code\":\"EUO\",\"legacyCode\":\"EUO.B\",\"name\":\"EURO YAT.ORT.\"},{\"code\":\"FBB\",\"legacyCode\":\"FBB.B\",\"name\":\"F\\u0130BABANKA\"},{\"code\":\"FIN\",\"legacyCode\":\"FIN.B\",\"name\":\"F\\u0130NANSBANK\"},{\"code\":\"FNY\",\"legacyCode\":\"FNY.B\",\"name\":\"F\\u0130NANS\"},{\"code\":\"GAO\",\"legacyCode\":\"GAO.B\",\"name\":\"GARANT\\u0130 YAT.ORT.\"},{\"code\":\"GCM\",\"legacyCode\":\"GCM.B\",\"name\":\"GCM\"},{\"code\":\"GDK\",\"legacyCode\":\"GDK.B\",\"name\":\"GED\\u0130K\"},{\"code\":\"GIN\",\"legacyCode\":\"GIN.B\",\"name\":\"ING BANK\"},{\"code\":\"GLB\",\"legacyCode\":\"GLB.B\",\"name\":\"GLOBAL\"},{\"code\":\"GLT\",\"legacyCode\":\"GLT.B\",\"name\":\"GALATA\"},{\"code\":\"GNI\",\"legacyCode\":\"GNI.B\",\"name\":\"ING\"},{\"code\":\"GPY\",\"legacyCode\":\"GPY.B\",\"name\":\"GARANTI PORTFOY Y.\"},{\"code\":\"GRM\",\"legacyCode\":\"GRM.B\",\"name\":\"GARANT\\u0130\"},{\"code\":\"GSB\",\"legacyCode\":\"GSB.B\",\"name\":\"GSD YATIRIM BANKASI\"},{\"code\":\"HLY\",\"legacyCode\":\"HLY.B\",\"name\":\"HALK\"},{\"code\":\"HSB\",\"legacyCode\":\"HSB.B\",\"name\":\"HSBC BANK\"},{\"code\":\"HSY\",\"legacyCode\":\"HSY.B\",\"name\":\"HSBC\"},{\"code\":\"HYA\",\"legacyCode\":\"HYA.B\",\"name\":\"HSBC BANK (YABANCI)\"},{\"code\":\"IAZ\",\"legacyCode\":\"IAZ.B\",\"name\":\"INVEST AZ\"},{\"code\":\"ICB\",\"legacyCode\":\"ICB.B\",\"name\":\"ICBC TURKEY BANK\"},{\"code\":\"IGO\",\"legacyCode\":\"IGO.B\",\"name\":\"\\u0130\\u015e GYO\"},{\"code\":\"IHG\",\"legacyCode\":\"IHG.B\",\"name\":\"YE\\u015e\\u0130L GYO\"},{\"code\":\"IKN\",\"legacyCode\":\"IKN.B\",\"name\":\"IKON\"},{\"code\":\"IME\",\"legacyCode\":\"IME.B\",\"name\":\"I\\u015eIK\"},{\"code\":\"INM\",\"legacyCode\":\"INM.B\",\"name\":\"\\u0130NTEGRAL\"},{\"code\":\"IYF\",\"legacyCode\":\"IYF.B\",\"name\":\"\\u0130NFO\"},{\"code\":\"IYM\",\"legacyCode\":\"IYM.B\",\"name\":\"\\u0130\\u015e\"},{\"code\":\"IYO\",\"legacyCode\":\"IYO.B\",\"name\":\"\\u0130DEAL\\u0130ST GYO\"},{\"code\":\"KGO\",\"legacyCode\":\"KGO.B\",\"name\":\"K\\u0130LER GYO\"},{\"code\":\"KLN\",\"legacyCode\":\"KLN.B\",\"name\":\"KALKINMA BANKASI\"},{\"code\":\"KRE\",\"legacyCode\":\"KRE.B\",\"name\":\"KARE\"},{\"code\":\"KRG\",\"legacyCode\":\"KRG.B\",\"name\":\"K\\u00d6RFEZ GYO\"},{\"code\":\"MGO\",\"legacyCode\":\"MGO.B\",\"name\":\"MARTI GYO\"},{\"code\":\"MLM\",\"legacyCode\":\"MLM.B\",\"name\":\"MERR\\u0130LL LYNCH\"},{\"code\":\"MRS\",\"legacyCode\":\"MRS.B\",\"name\":\"MARBA\\u015e\"},{\"code\":\"MSA\",\"legacyCode\":\"MSA.B\",\"name\":\"MEKSA\"},{\"code\":\"MSI\",\"legacyCode\":\"MSI.B\",\"name\":\"MORGAN STANLEY\"},{\"code\":\"MTY\",\"legacyCode\":\"MTY.B\",\"name\":\"METRO\"},{\"code\":\"NOR\",\"legacyCode\":\"NOR.B\",\"name\":\"NOOR\"},{\"code\":\"NTA\",\"legacyCode\":\"NTA.B\",\"name\":\"NETA\"},{\"code\":\"NUO\",\"legacyCode\":\"NUO.B\",\"name\":\"NUROL GYO\"},{\"code\":\"ODB\",\"legacyCode\":\"ODB.B\",\"name\":\"ODEA BANK\"},{\"code\":\"OGY\",\"legacyCode\":\"OGY.B\",\"name\":\"DO\\u011eU\\u015e GYO\"},{\"code\":\"OMD\",\"legacyCode\":\"OMD.B\",\"name\":\"OSMANLI\"},{\"code\":\"OYA\",\"legacyCode\":\"OYA.B\",\"name\":\"OYAK\"},{\"code\":\"OYO\",\"legacyCode\":\"OYO.B\",\"name\":\"OYAK YAT.ORT.\"},{\"code\":\"PBT\",\"legacyCode\":\"PBT.B\",\"name\":\"PASHA YATIRIM BANK\"},{\"code\":\"PGO\",\"legacyCode\":\"PGO.B\",\"name\":\"PERA GYO\"},{\"code\":\"PGY\",\"legacyCode\":\"PGY.B\",\"name\":\"PANORA GYO\"},{\"code\":\"PHC\",\"legacyCode\":\"PHC.B\",\"name\":\"PH\\u0130LL\\u0130PCAP\\u0130TAL\"},{\"code\":\"PIT\",\"legacyCode\":\"PIT.B\",\"name\":\"P\\u0130RAM\\u0130T\"},{\"code\":\"PMK\",\"legacyCode\":\"PMK.B\",\"name\":\"PR\\u0130M\"},{\"code\":\"POL\",\"legacyCode\":\"POL.B\",\"name\":\"POLEN\"},{\"code\":\"REF\",\"legacyCode\":\"REF.B\",\"name\":\"REFERANS\"},{\"code\":\"REN\",\"legacyCode\":\"REN.B\",\"name\":\"RENAISSANCE CAPITAL\"},{\"code\":\"SEK\",\"legacyCode\":\"SEK.B\",\"name\":\"\\u015eEKERBANK\"},{\"code\":\"SEO\",\"legacyCode\":\"SEO.B\",\"name\":\"SERVET GYO\"},{\"code\":\"SGO\",\"legacyCode\":\"SGO.B\",\"name\":\"SAF GYO\"},{\"code\":\"SKY\",\"legacyCode\":\"SKY.B\",\"name\":\"\\u015eEKER\"},{\"code\":\"SNG\",\"legacyCode\":\"SNG.B\",\"name\":\"S\\u0130NPA\\u015e GYO\"},{\"code\":\"SNK\",\"legacyCode\":\"SNK.B\",\"name\":\"SANKO\"},{\"code\":\"STJ\",\"legacyCode\":\"STJ.B\",\"name\":\"STRATEJ\\u0130\"},{\"code\":\"TAC\",\"legacyCode\":\"TAC.B\",\"name\":\"TAC\\u0130RLER\"},{\"code\":\"TBA\",\"legacyCode\":\"TBA.B\",\"name\":\"TURKISH BANK\"},{\"code\":\"TBN\",\"legacyCode\":\"TBN.B\",\"name\":\"TURKLAND BANK\"},{\"code\":\"TBY\",\"legacyCode\":\"TBY.B\",\"name\":\"TEB\"},{\"code\":\"TCZ\",\"legacyCode\":\"TCZ.B\",\"name\":\"Z\\u0130RAAT BANKASI\"},{\"code\":\"TGO\",\"legacyCode\":\"TGO.B\",\"name\":\"TSKB GYO\"},{\"code\":\"TIO\",\"legacyCode\":\"TIO.B\",\"name\":\"\\u0130\\u015e YAT.ORT.\"},{\"code\":\"TKY\",\"legacyCode\":\"TKY.B\",\"name\":\"TURKISH\"},{\"code\":\"TLM\",\"legacyCode\":\"TLM.B\",\"name\":\"ICBC TURKEY\"},{\"code\":\"TRA\",\"legacyCode\":\"TRA.B\",\"name\":\"TERA\"},{\"code\":\"TRG\",\"legacyCode\":\"TRG.B\",\"name\":\"TORUNLAR GYO\"},{\"code\":\"UBS\",\"legacyCode\":\"UBS.B\",\"name\":\"UBS\"},{\"code\":\"UNS\",\"legacyCode\":\"UNS.B\",\"name\":\"\\u00dcNL\\u00dc\"},{\"code\":\"VGO\",\"legacyCode\":\"VGO.B\",\"name\":\"VAKIF GYO\"},{\"code\":\"VKY\",\"legacyCode\":\"VKY.B\",\"name\":\"VAKIF\"},{\"code\":\"VNB\",\"legacyCode\":\"VNB.B\",\"name\":\"VENBEY\"},{\"code\":\"VYO\",\"legacyCode\":\"VYO.B\",\"name\":\"VAKIF YAT.ORT.\"},{\"code\":\"XEM\",\"legacyCode\":\"XEM.B\",\"name\":\"EMEKLILIK FONLARI\"},{\"code\":\"XTB\",\"legacyCode\":\"XTB.B\",\"name\":\"X TRADE BROKERS\"},{\"code\":\"XYA\",\"legacyCode\":\"XYA.B\",\"name\":\"YATIRIM FONLARI\"},{\"code\":\"YAT\",\"legacyCode\":\"YAT.B\",\"name\":\"F\\u0130NANSMAN\"},{\"code\":\"YGO\",\"legacyCode\":\"YGO.B\",\"name\":\"YEN\\u0130G\\u0130MAT GYO\"},{\"code\":\"YKR\",\"legacyCode\":\"YKR.B\",\"name\":\"YAPI KRED\\u0130\"},{\"code\":\"ZRY\",\"legacyCode\":\"ZRY.B\",\"name\":\"Z\\u0130RAAT\"}]";
    }

}
