// Stand-in for the Amazon mobile ads SDK (not served here): no ad service is registered with.
package com.amazon.device.ads;

public class AdRegistration {
    public static void setAppKey(String appKey) {
    }
}
