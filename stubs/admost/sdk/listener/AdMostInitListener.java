// Stand-in for the AdMost SDK (ad mediation service, not on Maven Central): told when init ends.
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
