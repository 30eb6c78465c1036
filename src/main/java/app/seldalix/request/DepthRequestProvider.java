/*
 * Contract for obtaining a DepthRequest already injected with its services.
 */
package app.seldalix.request;

public interface DepthRequestProvider {
  DepthRequest createDepthRequest();
}
