/*
 * Creates News3ListRequest instances with their services already injected.
 */
package news3.request;

public interface News3ListComponent {
  News3ListRequest newRequest();
}
