/*
 * Single entry point that hands out injected SignalListRequest objects.
 */
package signals;

public interface SignalListComponent {

  SignalListRequest get();
}
