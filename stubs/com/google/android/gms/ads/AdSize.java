// Plain stand-in for the ads service; loads and shows nothing.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
