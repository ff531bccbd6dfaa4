// Stand-in for the Amazon mobile ads SDK (not served here): why an ad failed to load.
package com.amazon.device.ads;

public class AdError {
}
