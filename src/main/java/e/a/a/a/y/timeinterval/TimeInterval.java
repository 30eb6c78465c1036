/*
 * Lists eight time intervals, each carrying a short string code returned by getValue.
 */
package e.a.a.a.y.timeinterval;

public enum TimeInterval {

    DAKIKALIK("1", "1 Dakika"), BES_DAKIKALIK("5", "5 Dakika"), OTUZ_DAKIKALIK("30", "30 Dakika"),
    SAATLIK("60", "60 Dakika"), GUNLUK("1440", "Günlük"), HAFTALIK("w", "Haftalık"),
    AYLIK("m", "Aylık"), YILLIK("y", "Yıllık");

    /**
     * The first five codes are numeric strings and the last three are single letters.
     */
    private String value;

    TimeInterval(String value, String displayName) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "";
    }
}
