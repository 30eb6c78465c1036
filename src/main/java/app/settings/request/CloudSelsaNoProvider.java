/*
 * Hands out a ready CloudSelsaNoRequest on each get call.
 */
package app.settings.request;

public interface CloudSelsaNoProvider {
    CloudSelsaNoRequest get();
}
