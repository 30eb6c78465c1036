/*
 * Exposes a way to obtain a RecentSymbols instance; RecentSymbolsComponentImpl implements it.
 */
package license.list;

public interface RecentSymbolsComponent {

  RecentSymbols getRecentSymbols();
}
