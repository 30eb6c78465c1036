/*
 * Single entry point that hands out injected LanviNoRequest objects.
 */
package lanvino;

public interface LanviNoComponent {

  LanviNoRequest get();
}
