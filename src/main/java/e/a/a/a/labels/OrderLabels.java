/*
 * Display texts for order labels and a dash placeholder, kept as public static, non-final strings.
 */
package e.a.a.a.labels;

public class OrderLabels {
    public static String DASH = "-";

    public static String BUY_SELL = "Açığa Satış";
    public static String BUY = "Alış";
    public static String SELL = "Satış";
    public static String CANCEL_REQUEST = "İptal İsteği";
}
