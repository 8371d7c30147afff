// Stand-in for the ads SDK (not served, and not rebuilt): part of its start-up, which does nothing.
package com.google.android.gms.internal.ads;

/** The client factory. */
public class bod {
}
