// Stand-in for the ads SDK (not served, and not rebuilt): part of its start-up, which does nothing.
package com.google.android.gms.internal.ads;

/** The settings manager: one instance, guarded by the lock a. */
public final class bqu {
    public static final Object a = new Object();
    private static final bqu instance = new bqu();
    public bpv b;

    public static bqu a() {
        return instance;
    }
}
