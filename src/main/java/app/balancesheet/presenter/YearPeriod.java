/*
 * Holds one year's quarter-end months as strings such as "9", newest first, as loadPeriods fills
 * them.
 */
package app.balancesheet.presenter;

import java.util.List;

public class YearPeriod {
    protected List<String> months;

    protected YearPeriod() {
    }
}
