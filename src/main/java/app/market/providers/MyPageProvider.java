package app.market.providers;

/**
 * Request provider interface.
 */
public interface MyPageProvider {

    /**
     * Each call returns a newly built request.
     */
    MyPageRequest get();
}
