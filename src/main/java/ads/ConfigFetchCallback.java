package ads;

/**
 * Told once when a remote-config fetch or an ad SDK init has ended; success says whether it
 * worked.
 */
public interface ConfigFetchCallback {
    void onConfigLoaded(boolean success);
}
