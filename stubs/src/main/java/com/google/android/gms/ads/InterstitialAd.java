// Stand-in for the ads SDK's InterstitialAd (the SDK is not served here): with no network a load
// is kept, so isLoaded() is true after loadAd until show(), which shows nothing, uses it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdRequest request;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public boolean isLoaded() {
		return request != null;
	}

	public void show() {
		request = null;
	}
}
