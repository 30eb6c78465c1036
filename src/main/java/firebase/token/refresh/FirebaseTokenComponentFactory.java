package firebase.token.refresh;

/** A Dagger component that creates {@link FirebaseTokenUpdater}. */
public interface FirebaseTokenComponentFactory {

  /**
   * Each call returns a new updater.
   */
  FirebaseTokenUpdater createUpdater();
}
