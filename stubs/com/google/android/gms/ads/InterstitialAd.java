// Stand-in for the ad service's full-screen ad (play-services-ads is not served here). Nothing is
// fetched or shown: loadAd reports onAdLoaded on the main thread once the current work is done, and
// show reports onAdClosed, as an ad that is dismissed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private AdListener listener = new AdListener();

	public InterstitialAd(Context context) {
	}

	/**
	 * The id is ignored here, while the SDK's loadAd throws if no ad unit id has been set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded();
			}
		});
	}

	public void show() {
		listener.onAdClosed();
	}
}
