package app.portfolio.performance;

/**
 * Periods every report ranks; the compute methods iterate them in declared order.
 */
public enum Period {
    DAILY, WEEKLY, MONTHLY, QUARTERLY
}
