/*
 * Holds process-wide static state shared by every interstitial loader: the request count used for
 * frequency, the total display count, the session-started flag and the time of the last close,
 * used for the cooldown.
 */
package ads;

abstract class AdSessionState {
    private static boolean adsPaused;
    private static int displayCount;
    private static int sessionAdCount;
    private static boolean sessionStarted;
    private static long lastShownTime;

    static int decrementSessionCount() {
        return --sessionAdCount;
    }

    static void markStarted() {
        sessionStarted = true;
        BorderedAd.releaseAll();
    }

    public static void pauseAds() {
        adsPaused = true;
    }

    static int getDisplayCount() {
        return displayCount;
    }

    static int getSessionCount() {
        return sessionAdCount;
    }

    /**
     * True once 2000 ms have passed since markShown. Before any markShown, lastShownTime is 0, so
     * it is true.
     */
    static boolean isCooldownOver() {
        return System.currentTimeMillis() - lastShownTime > 2_000L;
    }

    static void incrementDisplayCount() {
        displayCount++;
    }

    static int incrementSessionCount() {
        return ++sessionAdCount;
    }

    static boolean isStarted() {
        return sessionStarted;
    }

    static void resetSessionCount() {
        sessionAdCount = 0;
    }

    static void markShown() {
        lastShownTime = System.currentTimeMillis();
    }
}
