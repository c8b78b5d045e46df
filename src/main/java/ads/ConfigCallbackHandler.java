/*
 * Declares a single hook that accepts a ConfigFetchCallback for registration.
 */
package ads;

public interface ConfigCallbackHandler {
    void register(ConfigFetchCallback callback);
}
