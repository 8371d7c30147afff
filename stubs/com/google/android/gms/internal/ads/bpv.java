// Stand-in for the ads SDK (not served, and not rebuilt): part of its start-up, which does nothing.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The settings client. */
public class bpv {
    public void a() throws RemoteException {
    }

    public void a(kg listener) throws RemoteException {
    }
}
