// Stand-in for the ad service's listener (play-services-ads is not served here): each event does
// nothing unless a subclass says otherwise.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
