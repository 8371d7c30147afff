// Stand-in for the ads SDK (not served, and not rebuilt): part of its start-up, which does nothing.
package com.google.android.gms.internal.ads;

/** Hands out the client factory. */
public final class bol {
    public static bod b() {
        return new bod();
    }
}
