// Stand-in for the ads SDK (not served, and not rebuilt): part of its start-up, which does nothing.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Logs. */
public final class aaa {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
