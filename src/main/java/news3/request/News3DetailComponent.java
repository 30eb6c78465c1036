/*
 * Creates News3DetailRequest instances with their services already injected.
 */
package news3.request;

public interface News3DetailComponent {
    News3DetailRequest newRequest();
}
