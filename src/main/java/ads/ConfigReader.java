/*
 * Typed lookups by key; RemoteConfigHelper passes the fetched value as defaultValue and returns
 * the answer.
 */
package ads;

public interface ConfigReader {
    boolean getBoolean(String key, boolean defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);
}
