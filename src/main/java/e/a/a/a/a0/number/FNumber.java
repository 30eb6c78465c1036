package e.a.a.a.a0.number;

import app.logging.LogFacade;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 double value processing
 */
public class FNumber {

    /**
     * Static defaults read by the constructor: grouping on, trailing zeros on, three fraction
     * digits for values given as doubles, and comma-decimal output.
     */
    private static boolean defaultGrouping = true;
    private static boolean defaultTrailingZeros = true;
    private static int defaultScale = 3;
    private static FormatType defaultFormat = FormatType.DOUBLE_TR;

    public enum Separators {
        TR(',', '.'),
        US('.', ',');

        private DecimalFormatSymbols symbols;

        /**
         * Starts from US symbols and overrides only the two separators, so TR writes 1.234,5 and
         * US writes 1,234.5.
         */
        Separators(char decimal, char grouping) {
            symbols = new DecimalFormatSymbols(Locale.US);
            symbols.setDecimalSeparator(decimal);
            symbols.setGroupingSeparator(grouping);
        }

        public DecimalFormatSymbols getSymbols() {
            return symbols;
        }
    }
    public enum NumberKind {
        INTEGER, DOUBLE
    };
    public enum FormatType {
        DOUBLE_TR(NumberKind.DOUBLE, Separators.TR),
        DOUBLE_US(NumberKind.DOUBLE, Separators.US),
        INTEGER_TR(NumberKind.INTEGER, Separators.TR),
        INTEGER_US(NumberKind.INTEGER, Separators.US);

        private NumberKind kind;
        private String pattern;
        private DecimalFormatSymbols symbols;

        FormatType(NumberKind kind, Separators separators){
            this.kind = kind;
            symbols = separators.getSymbols();
            // Every format shares one pattern; createFormatter overrides the fraction digits, so
            // the single '#' after the point does not limit the output.
            pattern = "###,###.#";
        }
    }


    /** scale: >0 means number of digits after decimal point. */
    private int scale;
    private double value;
    private RoundingMode roundingMode;
    private int maximumFractionDigits;

    private boolean groupingUsed;
    private FormatType format;
    private boolean trailingZeros;

    private boolean logErrors = true;
    private boolean invalid;

    /**
     * A non-empty string takes precedence over the double. The string path gets its scale from
     * parseValue, the double path uses defaultScale, and the scale then becomes
     * maximumFractionDigits, so a parsed "1.50" prints as "1,50".
     */
    private FNumber(String s, double value, Separators separators, boolean logErrors) {
        this.logErrors = logErrors;
        if (s != null && s.length() > 0) {
            // parse if we get string, ignore number
            this.value = parseValue(s, separators);
        } else if (!Double.isNaN(value)){
            // set the number, no parsing will be done
            this.value = value;
            this.scale = defaultScale;
        } else {
            // there is nothing to parse or set, invalidate
            invalid = true;
            this.value = Double.NaN;
            // no scale available
            this.scale = defaultScale;
        }
        setRoundingMode(RoundingMode.HALF_EVEN);
        setTrailingZeros(defaultTrailingZeros);
        setGroupingUsed(defaultGrouping);
        setMaximumFractionDigits(scale);

        format = defaultFormat;
    }

    public static FNumber of(String double_str) {
        return new FNumber(double_str, Double.NaN, null, true);
    }

    public FNumber setGroupingUsed(boolean groupingUsed) {
        this.groupingUsed = groupingUsed;
        return this;
    }

    public double getDouble() {
        return this.value;
    }

    public int getInt() {
        // The cast truncates toward zero, so 1234.56 gives 1234 and -2.7 gives -2; toIntegerString
        // formats this truncated value.
        return (int)value;
    }

    public String toIntegerString() {
        return formatValue(FormatType.INTEGER_TR);
    }

    @Override
    public boolean equals(Object obj) {
        // Only the doubles are compared with ==, so two invalid instances (NaN) are never equal,
        // while 0.0 and -0.0 are.
        return obj != null &&
                obj instanceof FNumber
                && ((FNumber) obj).getDouble() == this.getDouble();
    }

    public String toDoubleString() {
        return formatValue(FormatType.DOUBLE_TR);
    }

    @Override
    public String toString() {
        return formatValue(format);
    }

    public static FNumber of(String double_str, boolean logErrors) {
        return new FNumber(double_str, Double.NaN, null, logErrors);
    }

    public FNumber setMaximumFractionDigits(int maximumFractionDigits) {
        this.maximumFractionDigits = maximumFractionDigits;
        return this;
    }

    public static FNumber of(String double_str, Separators separators) {
        return new FNumber(double_str, Double.NaN, separators, true);
    }

    private double parseValue(String double_str, Separators separators) {
        double val;

        String cleanString = double_str.trim();

        // A lone dash, which is what formatValue prints for an invalid value, is marked invalid
        // instead of being parsed.
        if ("-".equals(cleanString)) {
            invalid = true;
            return Double.NaN;
        }

        if (separators == null) {
            separators = detectSeparators(cleanString);
        }
        // Grouping separators are removed and TR's decimal comma becomes a dot so that
        // Double.parseDouble can read the text; for example, "1.234,56" becomes "1234.56".
        if (separators == Separators.US) {
            cleanString = cleanString.replace(",","");
        } else if (separators == Separators.TR) {
            cleanString = cleanString.replace(".","");
            cleanString = cleanString.replace(",", ".");
        }
        try {
            // The scale counts the characters after the last dot in the normalised text: "1234.56"
            // gives 7 - 4 - 1 = 2, and text without a dot gives 0.
            int decimalSeparatorPos = cleanString.lastIndexOf('.');
            if (decimalSeparatorPos != -1) {
                scale = cleanString.length() - decimalSeparatorPos - 1;
            } else {
                scale = 0;
            }

            val = Double.parseDouble(cleanString);
        } catch (Exception e) {
            if (logErrors)
                LogFacade.logThrowableWithMessage("FNumber", ""+logErrors, e);
            invalid = true;
            return Double.NaN;
        }
        return val;
    }

    public static FNumber of(double number) {
        return new FNumber(null, number, null, true);
    }

    /** if trailingZeros true, trailing zeros will be applied after decimal point
     * even they are not available after point. Otherwise, they won't be shown.
     * @returns this for cascading
     */
    public FNumber setTrailingZeros(boolean trailingZeros) {
        this.trailingZeros = trailingZeros;
        return this;
    }

    public FNumber withTrailingZeros(boolean trailingZeros) {
        return setTrailingZeros(trailingZeros);
    }

    public FNumber withRoundingMode(RoundingMode roundingMode) {
        return setRoundingMode(roundingMode);
    }

    public FNumber withMaximumFractionDigits(int maximumFractionDigits) {
        setMaximumFractionDigits(maximumFractionDigits);
        return this;
    }

    public FNumber setRoundingMode(RoundingMode roundingMode) {
        this.roundingMode = roundingMode;
        return this;
    }

    public int getMaximumFractionDigits() {
        return maximumFractionDigits;
    }

    private DecimalFormat createFormatter(FormatType t) {
        DecimalFormat nf = new DecimalFormat(t.pattern, t.symbols);
        nf.setRoundingMode(roundingMode);
        nf.setGroupingUsed(groupingUsed);
        // Integer formats drop all fraction digits. Double formats allow up to
        // maximumFractionDigits and, with trailingZeros, pad to exactly that many, so 2.5 with
        // three digits prints as 2,500 in TR.
        if (t.kind == NumberKind.INTEGER) {
           nf.setMaximumFractionDigits(0);
        } else {
            nf.setMaximumFractionDigits(this.maximumFractionDigits);
            if (trailingZeros) {
                nf.setMinimumFractionDigits(this.maximumFractionDigits);
            } else {
                nf.setMinimumFractionDigits(0);
            }
        }
        return nf;
    }

    private Separators detectSeparators(String str) {
        // Whichever separator appears last is taken as the decimal one: "1,234.5" is US and
        // "1.234,5" is TR, so "1,234" alone reads as TR with value 1.234. When neither separator
        // appears, both indexes are -1 and US is chosen.
        int dot = str.lastIndexOf('.');
        int comma = str.lastIndexOf(',');

        if (dot > comma) {
            return Separators.US;
        } else if (dot < comma) {
            return Separators.TR;
        } else {
            return Separators.US;
        }
    }

    private String formatValue(FormatType t) {
        String ret = "";
        // Invalid instances always print "-"; otherwise a new formatter is built on each call, so
        // the current settings apply.
        if (!invalid) {
            if (t.kind == NumberKind.INTEGER) {
                ret = createFormatter(t).format(getInt());
            } else if (t.kind == NumberKind.DOUBLE) {
                ret = createFormatter(t).format(getDouble());
            }
        } else {
            ret = "-";
        }
        return ret;
    }

    public boolean isValid() {
        return !invalid;
    }
}
