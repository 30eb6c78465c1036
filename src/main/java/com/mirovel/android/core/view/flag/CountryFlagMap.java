/*
 * Translates a country or region code string into the Android drawable resource id of its flag
 * image. A public static map from code to resource id is filled the first time getMap runs while
 * the field is null, and getResourceId always goes through getMap, so the table is built before
 * the first lookup is answered. Lookups are exact, case-sensitive string matches against the keys
 * put here, and any key that is not present yields 0 rather than an exception. Besides two-letter
 * country codes, the table holds a few longer keys for regions, groupings and an undefined
 * placeholder.
 */
package com.mirovel.android.core.view.flag;

import com.mirovel.android.core.view.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to map given ISO country code to a flag drawable resource.
 */

public class CountryFlagMap {

    /**
     * Shared table from code to drawable id, null until getMap first fills it. Because it is
     * public and not final, other code can read, replace or null it. getMap builds a fresh table
     * only when it finds null, so setting the field to null causes a rebuild on the next lookup,
     * while a map assigned from outside is used exactly as given.
     */
    public static Map<String, Integer> defaultFlagDrawableMap;

    /**
     * Private, so within this class getResourceId is the only path to it. Every entry is put
     * inside the null branch, so once the field is non-null it is taken to be complete and is
     * returned without further checks.
     */
    private static Map<String, Integer> getMap() {

        // The null test alone decides whether to fill the table. A map assigned from outside, even
        // an empty one, is returned without these entries being added, and every lookup against an
        // empty map then gives 0.
        if (defaultFlagDrawableMap == null) {

            // A HashMap gives constant-time lookup by string key and grows past its default
            // capacity as the entries below are added.
            defaultFlagDrawableMap = new HashMap<>();

            // Keys are upper-case two-letter codes matched exactly, so "de" or " DE" finds nothing
            // and getResourceId returns 0. A caller with lower-case input must upper-case it
            // first. Each value is a reference into the generated R class, so every named drawable
            // must exist in this module's resources or the build fails.
            defaultFlagDrawableMap.put("AD", R.drawable.image_flag_andorra);
            defaultFlagDrawableMap.put("AE", R.drawable.image_flag_united_arab_emirates);
            defaultFlagDrawableMap.put("AF", R.drawable.image_flag_afghanistan);
            defaultFlagDrawableMap.put("AG", R.drawable.image_flag_antigua_and_barbuda);
            defaultFlagDrawableMap.put("AL", R.drawable.image_flag_albania);
            defaultFlagDrawableMap.put("AM", R.drawable.image_flag_armenia);
            defaultFlagDrawableMap.put("AO", R.drawable.image_flag_angola);
            defaultFlagDrawableMap.put("AR", R.drawable.image_flag_argentina);
            // The AS key here and the WS key further down both store R.drawable.image_flag_samoa,
            // so the two codes show the same image. Changing one entry leaves the other untouched.
            defaultFlagDrawableMap.put("AS", R.drawable.image_flag_samoa);
            defaultFlagDrawableMap.put("AT", R.drawable.image_flag_austria);
            defaultFlagDrawableMap.put("AU", R.drawable.image_flag_australia);
            defaultFlagDrawableMap.put("AZ", R.drawable.image_flag_azerbaijan);
            defaultFlagDrawableMap.put("BA", R.drawable.image_flag_bosnia_and_herzegovina);
            defaultFlagDrawableMap.put("BB", R.drawable.image_flag_barbados);
            defaultFlagDrawableMap.put("BD", R.drawable.image_flag_bangladesh);
            defaultFlagDrawableMap.put("BE", R.drawable.image_flag_belgium);
            defaultFlagDrawableMap.put("BF", R.drawable.image_flag_burkina_faso);
            defaultFlagDrawableMap.put("BG", R.drawable.image_flag_bulgaria);
            defaultFlagDrawableMap.put("BH", R.drawable.image_flag_bahrain);
            defaultFlagDrawableMap.put("BI", R.drawable.image_flag_burundi);
            defaultFlagDrawableMap.put("BJ", R.drawable.image_flag_benin);
            defaultFlagDrawableMap.put("BN", R.drawable.image_flag_brunei);
            defaultFlagDrawableMap.put("BO", R.drawable.image_flag_bolivia);
            defaultFlagDrawableMap.put("BR", R.drawable.image_flag_brazil);
            defaultFlagDrawableMap.put("BS", R.drawable.image_flag_bahamas);
            defaultFlagDrawableMap.put("BT", R.drawable.image_flag_bhutan);
            defaultFlagDrawableMap.put("BW", R.drawable.image_flag_botswana);
            defaultFlagDrawableMap.put("BY", R.drawable.image_flag_belarus);
            defaultFlagDrawableMap.put("BZ", R.drawable.image_flag_belize);
            defaultFlagDrawableMap.put("CA", R.drawable.image_flag_canada);
            // CD and CG look alike but map to two different drawables, image_flag_congo_democratic
            // and image_flag_congo_republic. Keep each code paired with its own drawable when
            // editing.
            defaultFlagDrawableMap.put("CD", R.drawable.image_flag_congo_democratic);
            defaultFlagDrawableMap.put("CF", R.drawable.image_flag_central_african_republic);
            defaultFlagDrawableMap.put("CG", R.drawable.image_flag_congo_republic);
            defaultFlagDrawableMap.put("CH", R.drawable.image_flag_switzerland);
            defaultFlagDrawableMap.put("CI", R.drawable.image_flag_cote_divoire);
            defaultFlagDrawableMap.put("CL", R.drawable.image_flag_chile);
            defaultFlagDrawableMap.put("CM", R.drawable.image_flag_cameroon);
            defaultFlagDrawableMap.put("CN", R.drawable.image_flag_china);
            defaultFlagDrawableMap.put("CO", R.drawable.image_flag_colombia);
            defaultFlagDrawableMap.put("CR", R.drawable.image_flag_costa_rica);
            defaultFlagDrawableMap.put("CT", R.drawable.image_flag_north_cyprus);
            defaultFlagDrawableMap.put("CU", R.drawable.image_flag_cuba);
            defaultFlagDrawableMap.put("CY", R.drawable.image_flag_cyprus);
            defaultFlagDrawableMap.put("CZ", R.drawable.image_flag_czech_republic);
            // CS sits next to CZ and stores the same id, so getResourceId("CS") and
            // getResourceId("CZ") return equal values. A HashMap keeps one value per key, so if
            // any key were put a second time in this block, the later put would silently replace
            // the earlier one.
            defaultFlagDrawableMap.put("CS", R.drawable.image_flag_czech_republic);
            defaultFlagDrawableMap.put("DE", R.drawable.image_flag_germany);
            defaultFlagDrawableMap.put("DK", R.drawable.image_flag_denmark);
            defaultFlagDrawableMap.put("DM", R.drawable.image_flag_dominica);
            defaultFlagDrawableMap.put("DO", R.drawable.image_flag_dominican_republic);
            defaultFlagDrawableMap.put("DZ", R.drawable.image_flag_algeria);
            defaultFlagDrawableMap.put("EC", R.drawable.image_flag_ecuador);
            defaultFlagDrawableMap.put("EE", R.drawable.image_flag_estonia);
            defaultFlagDrawableMap.put("EG", R.drawable.image_flag_egypt);
            defaultFlagDrawableMap.put("ER", R.drawable.image_flag_eritrea);
            defaultFlagDrawableMap.put("ES", R.drawable.image_flag_spain);
            defaultFlagDrawableMap.put("ET", R.drawable.image_flag_ethiopia);
            defaultFlagDrawableMap.put("FI", R.drawable.image_flag_finland);
            defaultFlagDrawableMap.put("FJ", R.drawable.image_flag_fiji);
            defaultFlagDrawableMap.put("FR", R.drawable.image_flag_france);
            defaultFlagDrawableMap.put("GA", R.drawable.image_flag_gabon);
            defaultFlagDrawableMap.put("GB", R.drawable.image_flag_united_kingdom);
            defaultFlagDrawableMap.put("GE", R.drawable.image_flag_georgia);
            defaultFlagDrawableMap.put("GH", R.drawable.image_flag_ghana);
            defaultFlagDrawableMap.put("GM", R.drawable.image_flag_gambia);
            defaultFlagDrawableMap.put("GN", R.drawable.image_flag_guinea);
            defaultFlagDrawableMap.put("GR", R.drawable.image_flag_greece);
            defaultFlagDrawableMap.put("GW", R.drawable.image_flag_guinea_bissau);
            defaultFlagDrawableMap.put("HK", R.drawable.image_flag_hong_kong);
            defaultFlagDrawableMap.put("HN", R.drawable.image_flag_honduras);
            defaultFlagDrawableMap.put("HR", R.drawable.image_flag_croatia);
            defaultFlagDrawableMap.put("HT", R.drawable.image_flag_haiti);
            defaultFlagDrawableMap.put("HU", R.drawable.image_flag_hungary);
            defaultFlagDrawableMap.put("ID", R.drawable.image_flag_indonesia);
            defaultFlagDrawableMap.put("IE", R.drawable.image_flag_ireland);
            defaultFlagDrawableMap.put("IL", R.drawable.image_flag_israel);
            defaultFlagDrawableMap.put("IN", R.drawable.image_flag_india);
            defaultFlagDrawableMap.put("IQ", R.drawable.image_flag_iraq);
            defaultFlagDrawableMap.put("IR", R.drawable.image_flag_iran);
            defaultFlagDrawableMap.put("IS", R.drawable.image_flag_iceland);
            defaultFlagDrawableMap.put("IT", R.drawable.image_flag_italy);
            defaultFlagDrawableMap.put("JM", R.drawable.image_flag_jamaica);
            defaultFlagDrawableMap.put("JO", R.drawable.image_flag_jordan);
            defaultFlagDrawableMap.put("JP", R.drawable.image_flag_japan);
            defaultFlagDrawableMap.put("KE", R.drawable.image_flag_kenya);
            defaultFlagDrawableMap.put("KG", R.drawable.image_flag_kyrgyzstan);
            defaultFlagDrawableMap.put("KH", R.drawable.image_flag_cambodia);
            defaultFlagDrawableMap.put("KI", R.drawable.image_flag_kiribati);
            defaultFlagDrawableMap.put("KP", R.drawable.image_flag_korea_north);
            defaultFlagDrawableMap.put("KR", R.drawable.image_flag_korea_south);
            defaultFlagDrawableMap.put("KW", R.drawable.image_flag_kuwait);
            defaultFlagDrawableMap.put("KZ", R.drawable.image_flag_kazakhstan);
            defaultFlagDrawableMap.put("LA", R.drawable.image_flag_laos);
            defaultFlagDrawableMap.put("LB", R.drawable.image_flag_lebanon);
            defaultFlagDrawableMap.put("LI", R.drawable.image_flag_liechtenstein);
            defaultFlagDrawableMap.put("LK", R.drawable.image_flag_sri_lanka);
            defaultFlagDrawableMap.put("LR", R.drawable.image_flag_liberia);
            defaultFlagDrawableMap.put("LS", R.drawable.image_flag_lesotho);
            defaultFlagDrawableMap.put("LT", R.drawable.image_flag_lithuania);
            defaultFlagDrawableMap.put("LU", R.drawable.image_flag_luxembourg);
            defaultFlagDrawableMap.put("LV", R.drawable.image_flag_latvia);
            defaultFlagDrawableMap.put("LY", R.drawable.image_flag_libya);
            defaultFlagDrawableMap.put("MA", R.drawable.image_flag_morocco);
            defaultFlagDrawableMap.put("MC", R.drawable.image_flag_monaco);
            defaultFlagDrawableMap.put("MD", R.drawable.image_flag_moldova);
            defaultFlagDrawableMap.put("ME", R.drawable.image_flag_montenegro);
            defaultFlagDrawableMap.put("MG", R.drawable.image_flag_madagascar);
            defaultFlagDrawableMap.put("MK", R.drawable.image_flag_macedonia);
            defaultFlagDrawableMap.put("ML", R.drawable.image_flag_mali);
            defaultFlagDrawableMap.put("MM", R.drawable.image_flag_myanmar);
            defaultFlagDrawableMap.put("MN", R.drawable.image_flag_mongolia);
            defaultFlagDrawableMap.put("MO", R.drawable.image_flag_macau);
            defaultFlagDrawableMap.put("MR", R.drawable.image_flag_mauritania);
            defaultFlagDrawableMap.put("MT", R.drawable.image_flag_malta);
            defaultFlagDrawableMap.put("MU", R.drawable.image_flag_mauritius);
            defaultFlagDrawableMap.put("MV", R.drawable.image_flag_maldives);
            defaultFlagDrawableMap.put("MW", R.drawable.image_flag_malawi);
            defaultFlagDrawableMap.put("MX", R.drawable.image_flag_mexico);
            defaultFlagDrawableMap.put("MY", R.drawable.image_flag_malaysia);
            defaultFlagDrawableMap.put("MZ", R.drawable.image_flag_mozambique);
            defaultFlagDrawableMap.put("NA", R.drawable.image_flag_namibia);
            defaultFlagDrawableMap.put("NE", R.drawable.image_flag_niger);
            defaultFlagDrawableMap.put("NG", R.drawable.image_flag_nigeria);
            defaultFlagDrawableMap.put("NI", R.drawable.image_flag_nicaragua);
            defaultFlagDrawableMap.put("NL", R.drawable.image_flag_netherlands);
            defaultFlagDrawableMap.put("NO", R.drawable.image_flag_norway);
            defaultFlagDrawableMap.put("NP", R.drawable.image_flag_nepal);
            defaultFlagDrawableMap.put("NR", R.drawable.image_flag_nauru);
            defaultFlagDrawableMap.put("NZ", R.drawable.image_flag_new_zealand);
            defaultFlagDrawableMap.put("OM", R.drawable.image_flag_oman);
            defaultFlagDrawableMap.put("PA", R.drawable.image_flag_panama);
            defaultFlagDrawableMap.put("PE", R.drawable.image_flag_peru);
            defaultFlagDrawableMap.put("PG", R.drawable.image_flag_papua_new_guinea);
            defaultFlagDrawableMap.put("PH", R.drawable.image_flag_philippines);
            defaultFlagDrawableMap.put("PK", R.drawable.image_flag_pakistan);
            defaultFlagDrawableMap.put("PL", R.drawable.image_flag_poland);
            defaultFlagDrawableMap.put("PS", R.drawable.image_flag_palestine);
            defaultFlagDrawableMap.put("PT", R.drawable.image_flag_portugal);
            defaultFlagDrawableMap.put("PW", R.drawable.image_flag_palau);
            defaultFlagDrawableMap.put("PY", R.drawable.image_flag_paraguay);
            defaultFlagDrawableMap.put("QA", R.drawable.image_flag_qatar);
            defaultFlagDrawableMap.put("RO", R.drawable.image_flag_romania);
            defaultFlagDrawableMap.put("RS", R.drawable.image_flag_serbia);
            defaultFlagDrawableMap.put("RU", R.drawable.image_flag_russia);
            defaultFlagDrawableMap.put("SA", R.drawable.image_flag_saudi_arabia);
            defaultFlagDrawableMap.put("SC", R.drawable.image_flag_seychelles);
            defaultFlagDrawableMap.put("SD", R.drawable.image_flag_sudan);
            defaultFlagDrawableMap.put("SE", R.drawable.image_flag_sweden);
            defaultFlagDrawableMap.put("SG", R.drawable.image_flag_singapore);
            defaultFlagDrawableMap.put("SI", R.drawable.image_flag_slovenia);
            defaultFlagDrawableMap.put("SK", R.drawable.image_flag_slovakia);
            defaultFlagDrawableMap.put("SL", R.drawable.image_flag_sierra_leone);
            defaultFlagDrawableMap.put("SM", R.drawable.image_flag_san_marino);
            defaultFlagDrawableMap.put("SN", R.drawable.image_flag_senegal);
            defaultFlagDrawableMap.put("SO", R.drawable.image_flag_somalia);
            defaultFlagDrawableMap.put("SR", R.drawable.image_flag_suriname);
            defaultFlagDrawableMap.put("SV", R.drawable.image_flag_el_salvador);
            defaultFlagDrawableMap.put("SY", R.drawable.image_flag_syria);
            defaultFlagDrawableMap.put("TD", R.drawable.image_flag_chad);
            defaultFlagDrawableMap.put("TG", R.drawable.image_flag_togo);
            defaultFlagDrawableMap.put("TH", R.drawable.image_flag_thailand);
            defaultFlagDrawableMap.put("TJ", R.drawable.image_flag_tajikistan);
            defaultFlagDrawableMap.put("TM", R.drawable.image_flag_turkmenistan);
            defaultFlagDrawableMap.put("TN", R.drawable.image_flag_tunisia);
            defaultFlagDrawableMap.put("TO", R.drawable.image_flag_tonga);
            defaultFlagDrawableMap.put("TR", R.drawable.image_flag_turkey);
            defaultFlagDrawableMap.put("TT", R.drawable.image_flag_trinidad_and_tobago);
            defaultFlagDrawableMap.put("TV", R.drawable.image_flag_tuvalu);
            defaultFlagDrawableMap.put("TW", R.drawable.image_flag_taiwan);
            defaultFlagDrawableMap.put("TZ", R.drawable.image_flag_tanzania);
            defaultFlagDrawableMap.put("UA", R.drawable.image_flag_ukraine);
            defaultFlagDrawableMap.put("UG", R.drawable.image_flag_uganda);
            defaultFlagDrawableMap.put("US", R.drawable.image_flag_united_states);
            defaultFlagDrawableMap.put("UY", R.drawable.image_flag_uruguay);
            defaultFlagDrawableMap.put("UZ", R.drawable.image_flag_uzbekistan);
            defaultFlagDrawableMap.put("VA", R.drawable.image_flag_vatican_city);
            defaultFlagDrawableMap.put("VE", R.drawable.image_flag_venezuela);
            defaultFlagDrawableMap.put("VN", R.drawable.image_flag_vietnam);
            defaultFlagDrawableMap.put("VU", R.drawable.image_flag_vanuatu);
            // Shares its drawable with the AS entry above.
            defaultFlagDrawableMap.put("WS", R.drawable.image_flag_samoa);
            defaultFlagDrawableMap.put("YE", R.drawable.image_flag_yemen);
            defaultFlagDrawableMap.put("ZA", R.drawable.image_flag_south_africa);
            defaultFlagDrawableMap.put("ZM", R.drawable.image_flag_zambia);
            defaultFlagDrawableMap.put("ZW", R.drawable.image_flag_zimbabwe);

            // These entries sit outside the alphabetical run above. Put order has no effect on
            // lookups, so new codes can go anywhere, but keeping them in order makes an accidental
            // repeated key easier to spot.
            defaultFlagDrawableMap.put("TL", R.drawable.image_flag_east_timor);
            defaultFlagDrawableMap.put("XK", R.drawable.image_flag_kosovo);
            // Keys need not be two letters. EUROPE and EU both resolve to image_flag_europe, and
            // OECD has its own image, so callers can pass these grouping names through the same
            // lookup as country codes.
            defaultFlagDrawableMap.put("EUROPE", R.drawable.image_flag_europe);
            defaultFlagDrawableMap.put("EU", R.drawable.image_flag_europe);
            defaultFlagDrawableMap.put("OECD", R.drawable.image_flag_oecd);

            // UNDEFINED is an ordinary key, not a fallback. Only the exact string "UNDEFINED"
            // returns the global image id, while an unknown code such as "XX" still returns 0. A
            // caller that wants the global image for unknown codes must test for 0 and then look
            // up this key itself.
            defaultFlagDrawableMap.put("UNDEFINED", R.drawable.image_flag_global);
        }
        // The returned reference is the shared field itself, not a copy, so anything that mutates
        // the returned map changes every later lookup.
        return defaultFlagDrawableMap;
    }
    /**
     * Maps the given ISO country code to a flag drawable resource.
     *
     * @param countryIsoCode an ISO code of a country.
     * @return the resourceId of the drawable. Returns 0 if there is no mapping.
     */
    public static int getResourceId(String countryIsoCode) {

        // Looks up the key twice through getMap. The first get tests for a missing entry, and the
        // second unboxes the stored Integer to an int. For example, "FR" finds
        // R.drawable.image_flag_france and returns that int, while "XX" gets null and returns 0. A
        // null argument also gives 0, because HashMap.get accepts null and no null key was put.
        // Android does not assign 0 as a resource id, so callers can treat 0 as meaning there is
        // no flag and, for example, hide the image instead of passing 0 to a setter.
        return getMap().get(countryIsoCode) != null ? getMap().get(countryIsoCode) : 0;
    }
}
