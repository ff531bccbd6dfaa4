// Stand-in for the Amazon mobile ads SDK (not served here): the ad that a listener is told about.
package com.amazon.device.ads;

public interface Ad {
}
