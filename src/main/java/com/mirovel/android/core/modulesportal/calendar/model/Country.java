/*
 * Maps a country code to a constant, or failing that a name used as a code, with UNDEFINED for
 * anything unmatched. Each constant also carries a settable display name; getName and getSortKey
 * fall back to the constant's own name when none is set.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import java.util.Locale;

/**
 * Country of a calendar event, one constant per code that CountryFlagMap has a flag for. Codes
 * that are not listed map to UNDEFINED.
 */
public enum Country {

    AD, AE, AF, AG, AL, AM, AO, AR, AS, AT, AU, AZ, BA, BB, BD, BE, BF, BG, BH, BI, BJ, BN, BO, BR,
    BS, BT, BW, BY, BZ, CA, CD, CF, CG, CH, CI, CL, CM, CN, CO, CR, CT, CU, CY, CZ, CS, DE, DK, DM,
    DO, DZ, EC, EE, EG, ER, ES, ET, FI, FJ, FR, GA, GB, GE, GH, GM, GN, GR, GW, HK, HN, HR, HT, HU,
    ID, IE, IL, IN, IQ, IR, IS, IT, JM, JO, JP, KE, KG, KH, KI, KP, KR, KW, KZ, LA, LB, LI, LK, LR,
    LS, LT, LU, LV, LY, MA, MC, MD, ME, MG, MK, ML, MM, MN, MO, MR, MT, MU, MV, MW, MX, MY, MZ, NA,
    NE, NG, NI, NL, NO, NP, NR, NZ, OM, PA, PE, PG, PH, PK, PL, PS, PT, PW, PY, QA, RO, RS, RU, SA,
    SC, SD, SE, SG, SI, SK, SL, SM, SN, SO, SR, SV, SY, TD, TG, TH, TJ, TM, TN, TO, TR, TT, TV, TW,
    TZ, UA, UG, US, UY, UZ, VA, VE, VN, VU, WS, YE, ZA, ZM, ZW, TL, XK, EUROPE, EU, OECD,
    UNDEFINED;

    /**
     * Enum constants are single shared instances, so a name set here is seen by every user of that
     * constant.
     */
    private String name;

    /**
     * Looks the country up by its code; when no code was sent the name is tried as a code.
     */
    public static Country of(String code, String name) {
        // A code wins even when unknown: of("xx", "TR") gives UNDEFINED, while of("", "tr") gives
        // TR.
        String key = (code == null || code.trim().isEmpty()) ? name : code;
        if (key != null) {
            try {
                return valueOf(key.trim().toUpperCase(Locale.ENGLISH));
            } catch (IllegalArgumentException e) {
                // not a known code
            }
        }
        return UNDEFINED;
    }

    public String getCode() {
        return name();
    }

    public String getName() {
        return name != null ? name : name();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortKey() {
        return getName();
    }
}
