// Stand-in for the ad service's AdListener: no ad is ever served, so it is never called.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
