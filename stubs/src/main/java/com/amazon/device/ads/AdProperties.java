// Stand-in for the Amazon mobile ads SDK (not served here): what a loaded ad is like.
package com.amazon.device.ads;

public class AdProperties {
}
