// Stand-in for the MoPub SDK (not served here): why a banner failed; this stand-in never fails.
package com.mopub.mobileads;

/**
 * No constants here; MoPub's enum lists reasons such as NO_FILL.
 */
public enum MoPubErrorCode {
}
