// Stand-in for Google Mobile Ads (not served here): the banner size; the placeholder banner takes
// the size of its layout.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
