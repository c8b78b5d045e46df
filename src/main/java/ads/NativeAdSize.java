/*
 * AdUtils maps NATIVE_BANNER and NATIVE_LARGE to their own heights and margins.
 */
package ads;

public enum NativeAdSize {
    NATIVE_BANNER,
    NATIVE_LARGE
}
