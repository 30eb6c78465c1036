/*
 * Lenient helpers that turn text into numbers or booleans, returning 0 or false instead of
 * throwing when the text is empty, the lone dash, or unparseable (failures are logged). Small
 * BigDecimal and primitive comparison helpers sit alongside them.
 */
package e.a.a.a.a0.number;

import app.logging.LogFacade;
import app.util.StringUtils;

import java.math.BigDecimal;

public class NumberUtilities {

    public static double parseDoubleScaled(CharSequence numberAsString, int scale) {
        double cash = 0;
        if (StringUtils.isEmpty(numberAsString) || "-".equals(numberAsString)) {
        } else {
            try {
                // The decimal text is rounded half-even to scale digits before conversion, so
                // "2.345" with scale 2 gives 2.34 and "2.355" gives 2.36.
                cash = new BigDecimal(numberAsString.toString())
                        .setScale(scale, BigDecimal.ROUND_HALF_EVEN)
                        .doubleValue();
            } catch (Exception e)
            {
                LogFacade.logThrowable("NumberUtilities",e);
            }

        }
        return cash;
    }

    public static double parseDouble(CharSequence numberAsString) {
        double cash = 0;
        if (StringUtils.isEmpty(numberAsString) || "-".equals(numberAsString)) {

        } else {
            try {
                cash = Double.parseDouble(numberAsString.toString());
            } catch (Exception e)
            {
                LogFacade.logThrowable("NumberUtilities",e);
            }
        }
        return cash;
    }

    public static int parseInt(CharSequence numberAsString) {
        int cash = 0;
        if (StringUtils.isEmpty(numberAsString) || "-".equals(numberAsString)) {

        } else {
            try {
                cash = Integer.parseInt(numberAsString.toString());
            } catch (Exception e)
            {
                LogFacade.logThrowable("NumberUtilities",e);
                // Text that Integer.parseInt rejects, such as "12.9", falls back to parseDouble
                // and is truncated, giving 12; values beyond int range clamp to the int limits. If
                // parseDouble also fails, the result stays 0.
                cash = (int)parseDouble(numberAsString);
            }
        }
        return cash;
    }

    public static long parseLong(CharSequence numberAsString) {
        long cash = 0;
        if (StringUtils.isEmpty(numberAsString) || "-".equals(numberAsString)) {

        } else {
            try {
                // Unlike parseInt, there is no decimal fallback here: "12.9" returns 0.
                cash = Long.parseLong(numberAsString.toString());
            } catch (Exception e) {
                LogFacade.logStackTrace(e);
            }
        }
        return cash;
    }


    public static boolean parseBoolean(CharSequence boolAsString) {
        boolean val = false;
        if (StringUtils.isEmpty(boolAsString) || "-".equals(boolAsString)) {

        } else {
            try {
                // "1" and "0" are checked first; any other text is true only for a
                // case-insensitive "true".
                if ("1".equals(boolAsString.toString())) {
                    val = true;
                }
                else if ("0".equals(boolAsString.toString())) {
                    val = false;
                }
                else {
                    val = Boolean.parseBoolean(boolAsString.toString());
                }
            } catch (Exception e) {
                LogFacade.logCaught(e);
           }
        }
        return val;
    }

    /** true if left is less than right */
    public static boolean isLessThan(BigDecimal left, BigDecimal right) {
        // compareTo ignores scale, so 2.0 and 2.00 compare as equal here and in isGreaterOrEqual.
        return (left.compareTo(right) == -1);
    }

    public static BigDecimal toBigDecimal(double amount, int precision) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored slightly
        // below 2.675, rounds half-even at precision 2 to 2.67.
        return new BigDecimal(amount).setScale(precision, BigDecimal.ROUND_HALF_EVEN);
    }

    public static boolean isGreaterOrEqual(BigDecimal left, BigDecimal right) {
        return (left.compareTo(right) == 1) || (left.compareTo(right) == 0);
    }

    public static int compare(int x, int y) {
        // Returns only -1, 0 or 1.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static int compare(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }


}
