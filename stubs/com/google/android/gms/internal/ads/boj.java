// Stand-in for the ads SDK (not served, and not rebuilt): part of its start-up, which does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Makes the settings client. */
public final class boj {
    public boj(bod factory, Context context) {
    }

    public Object a(Context context, boolean remote) {
        return new bpv();
    }
}
