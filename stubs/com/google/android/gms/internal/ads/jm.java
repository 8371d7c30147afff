// Stand-in for the ads SDK (not served, and not rebuilt): part of its start-up, which does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

/** Starts measurement. */
public final class jm {
    public static void a(Context context, String appId, Bundle settings) {
    }
}
