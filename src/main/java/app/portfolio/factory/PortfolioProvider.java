/*
 * Supplies PortfolioManager instances; PortfolioFactory implements it from a CoreModule.
 */
package app.portfolio.factory;

public interface PortfolioProvider {

    PortfolioManager get();
}
