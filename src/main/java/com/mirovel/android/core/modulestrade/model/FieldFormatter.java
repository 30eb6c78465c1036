/*
 * Turns raw trade field strings into display text. formatAll runs each map entry through
 * formatValue, which looks the field name up in fieldTypes and then does one of four things:
 * formats the value as a number via formatNumber, returns it untouched, reformats it as a date, or
 * turns it into a name. Names come from the trade definitions held by MirovelCore, or from an
 * OrderAction code. Both lookup tables are built once in the constructor and are only read
 * afterwards.
 */
package com.mirovel.android.core.modulestrade.model;

import app.mirovel.core.MirovelCore;
import app.client.shared.core.util.collection.DefaultHashMap;
import app.client.shared.core.util.date.DateUtils;
import e.a.a.a.a0.number.FNumber;
import app.util.StringUtils;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.Map;
import java.util.Set;

public class FieldFormatter {

    /**
     * Per-field cap on fraction digits, tested with containsKey. A stored -100 means the caller's
     * digitCount is used instead of a fixed cap.
     */
    private Map<String, Integer> decimalPlaces;

    /**
     * Maps a field name to its formatting kind. If the kind comes back empty or is NUMBER,
     * formatValue sends the value to formatNumber.
     */
    private Map<String, String> fieldTypes;

    /**
     * HALF_EVEN rounds ties to the even neighbour, so 12.5 becomes 12 and 13.5 becomes 14 when no
     * fraction digits are allowed.
     */
    private RoundingMode roundingMode = RoundingMode.HALF_EVEN;

    public FieldFormatter() {
        initFieldTypes();
    }

    private void initFieldTypes() {

        decimalPlaces = new DefaultHashMap<>(3);
        decimalPlaces.put("amountToSell", 0);

        fieldTypes = new DefaultHashMap<>("");
        fieldTypes.put("stockShortName", "TEXT");
        fieldTypes.put("OrderType", "STOCK_ORDER_TYPE");
        fieldTypes.put("TimeInForce", "STOCK_VALIDITY_TYPE");
        fieldTypes.put("RefNo", "TEXT");
        fieldTypes.put("OrgRefNo", "TEXT");
        fieldTypes.put("OrderDate", "DATE");
        fieldTypes.put("EndDate", "DATE");
        fieldTypes.put("BuySell", "BUYSELL");
        fieldTypes.put("StatusCode", "TEXT");
        //BEGIN Viop Fields
        fieldTypes.put("sozlesme", "TEXT");
        fieldTypes.put("alisSatis", "BUYSELL");
        // The empty field name is typed TEXT, so a blank key passes its value through untouched.
        fieldTypes.put("", "TEXT");
        fieldTypes.put("iptalNedeni", "TEXT");
        fieldTypes.put("aciklama", "TEXT");
        fieldTypes.put("vadeSonu", "DATE");
        fieldTypes.put("tarihSaat", "DATE");
        fieldTypes.put("kosulTipi", "VIOP_CONDITION_TYPE");
        fieldTypes.put("kosulSozlesme", "TEXT");
        fieldTypes.put("tip", "VIOP_ORDER_TYPE");
        fieldTypes.put("emirYon", "VIOP_PRICE_TYPE");
        fieldTypes.put("seans", "VIOP_VALIDITY_TYPE");
        //End Viop

    }

    /**
     * Formats raw string value to be it displayed
     *
     * @param fieldName name of the field
     * @param rawValue raw value of the field
     * @param digitCount digit count used when the field has no fixed decimal places
     * @return formatted value
     */
    public String formatNumber(String fieldName, String rawValue, Integer digitCount) {
        // A null rawValue becomes the text "null" here, so only an empty string takes the dash
        // return below.
        String value = String.valueOf(rawValue);
        String result;

        if (StringUtils.isEmpty(value)) {
            return "-";
        }

        FNumber number;

        if (decimalPlaces.containsKey(fieldName)) {

            // With -100, a null digitCount leaves FNumber's own fraction digit handling in place;
            // only the rounding mode is set.
            if (decimalPlaces.get(fieldName) == -100) {
                if (digitCount != null) {
                    number = FNumber.of(value, false);
                    number.withMaximumFractionDigits(digitCount);
                    number.setRoundingMode(roundingMode);
                } else {
                    number = FNumber.of(value, false);
                    number.setRoundingMode(roundingMode);
                }

            } else {
                number = FNumber.of(value, false);
                // Fixed cap wins over digitCount, e.g. amountToSell is always shown with 0
                // fraction digits.
                number.withMaximumFractionDigits(decimalPlaces.get(fieldName));
                number.setRoundingMode(roundingMode);
            }
        } else {

            number = FNumber.of(value, false);
            number.setRoundingMode(roundingMode);

        }

        // If FNumber yields NaN, the input is treated as non-numeric and the original text is
        // returned unchanged.
        if (!Double.isNaN(number.getDouble())) {
            result = number.toString();
        } else {
            result = value;
        }

        return result;
    }

    /**
     * Transform all data in dataMap to a readable version
     * with correct formatting of numbers etc.
     *
     * @param dataMap String Map
     * @return Formatted Map
     */
    public Map<String, String> formatAll(Map<String, String> dataMap) {
        return formatAll(dataMap, null);
    }

    /**
     * Transform all data in dataMap to a readable version
     * with correct formatting of numbers etc.
     *
     * @param dataMap String Map
     * @param digitCount Digit Count
     * @return Formatted Map
     */
    public Map<String, String> formatAll(Map<String, String> dataMap, Integer digitCount) {
        // The result map is created with "-" as its DefaultHashMap argument. It gets the same keys
        // as the input, each value replaced by formatValue's output.
        Map<String, String> result = new DefaultHashMap<>("-");

        Set<Map.Entry<String, String>> input = dataMap.entrySet();
        for (Map.Entry<String, String> entry : input) {
            result.put(entry.getKey(), formatValue(entry.getKey(), entry.getValue(), digitCount));
        }

        return result;
    }

    /**
     * Returns the formatted value of the rawValue according to
     * prepared fieldTypes.
     *
     * @param fieldName name of the field
     * @param rawValue raw value of the field
     * @param digitCount digit count used for number fields
     * @return formatted value
     */
    public String formatValue(String fieldName, String rawValue, Integer digitCount) {
        // The kind decides which branch handles the value. Stock and VIOP fields each have their
        // own kinds.
        String fieldType = fieldTypes.get(fieldName);

        if (StringUtils.isEmpty(fieldType) || "NUMBER".equals(fieldType)) {
            return formatNumber(fieldName, rawValue, digitCount);

        } else if ("TEXT".equals(fieldType)) {
            return rawValue;

        } else if ("DATE".equals(fieldType)) {

            // An empty value, or one starting with 1970, is treated as having no date and shows a
            // dash.
            if (StringUtils.isEmpty(rawValue) || rawValue.startsWith("1970")) {
                return "-";
            }

            String pattern = "";

            // The pattern is picked by length. Ten characters with a slash means day/month/year.
            // Fourteen is the compact year-first form with seconds, twelve drops the seconds, and
            // eight is date only. Any other length leaves the pattern empty for DateUtils.parse,
            // and a ParseException becomes a dash.
            if (rawValue.length() == 10 && rawValue.contains("/")) {

                pattern = "dd/MM/yyyy";

            } else if (rawValue.length() == 14) {

                pattern = "yyyyMMddHHmmss";

            } else if (rawValue.length() == 12) {

                pattern = "yyyyMMddHHmm";

            } else if (rawValue.length() == 8) {

                pattern = "yyyyMMdd";
            }

            try {

                String formattedDate = DateUtils.parse(rawValue, pattern).format("DD.MM.YYYY hh:mm:ss");
                // Values with no time part would otherwise end in a midnight suffix, so the suffix
                // is cut and only the date remains.
                if (formattedDate.endsWith(" 00:00:00")) {
                    return formattedDate.replace(" 00:00:00", "").trim();
                }

                return formattedDate;

            } catch (ParseException e) {
                return "-";
            }

        } else if ("STOCK_ORDER_TYPE".equals(fieldType)) {

            // Each definitions branch returns the matching entry's name. If the definitions list
            // is null, control falls through to the final dash. Stock lists are searched by id,
            // VIOP lists by key.
            if (MirovelCore.getTradeDefinitions().getStockOrderTypes() != null) {
                return MirovelCore.getTradeDefinitions().getStockOrderTypes().findById(rawValue).getName();
            }

        } else if ("STOCK_VALIDITY_TYPE".equals(fieldType)) {

            if (MirovelCore.getTradeDefinitions().getStockValidityTypes() != null) {
                return MirovelCore.getTradeDefinitions().getStockValidityTypes().findById(rawValue).getName();
            }

        } else if ("VIOP_ORDER_TYPE".equals(fieldType)) {

            if (MirovelCore.getTradeDefinitions().getViopOrderTypes() != null) {
                return MirovelCore.getTradeDefinitions().getViopOrderTypes().findByKey(rawValue).getName();
            }

        } else if ("VIOP_PRICE_TYPE".equals(fieldType)) {

            if (MirovelCore.getTradeDefinitions().getViopPriceTypes() != null) {
                return MirovelCore.getTradeDefinitions().getViopPriceTypes().findByKey(rawValue).getName();
            }

        } else if ("VIOP_VALIDITY_TYPE".equals(fieldType)) {

            if (MirovelCore.getTradeDefinitions().getViopValidityTypes() != null) {
                return MirovelCore.getTradeDefinitions().getViopValidityTypes().findByKey(rawValue).getName();
            }

        } else if ("VIOP_CONDITION_TYPE".equals(fieldType)) {

            if (MirovelCore.getTradeDefinitions().getViopConditionTypes() != null) {
                return MirovelCore.getTradeDefinitions().getViopConditionTypes().findByKey(rawValue).getName();
            }

        } else if ("BUYSELL".equals(fieldType)) {

            // The text is resolved through OrderAction.parse, so unrecognised text still yields
            // the EMPTY code rather than null.
            return OrderAction.parse(rawValue).getCode();

        }

        // Reached for an unlisted kind or when a definitions list is null.
        return "-";
    }

    /**
     * Unlike the three-argument overload, this skips fieldTypes entirely, so even TEXT or DATE
     * fields go through number formatting with no digitCount.
     */
    public String formatValue(String fieldName, String rawValue) {

        return formatNumber(fieldName, rawValue, null);

    }

}
