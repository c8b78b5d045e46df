/*
 * Receives onComplete when a loader leaves LOADING, or shortly after registering if it is not
 * loading.
 */
package ads;

public interface LoadCallback {
    void onComplete();
}
