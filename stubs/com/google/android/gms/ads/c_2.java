// Stand-in for the ads SDK (not served, and not rebuilt): an ad request and its builder.
package com.google.android.gms.ads;

public final class c_2 {

    public static final class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
