// Stand-in for AdMob's interstitial (an ad service, not rebuilt): a load succeeds on the main thread; show() opens it and the viewer closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
	private final Handler handler;
	private AdListener adListener;
	private boolean loaded = false;

	public InterstitialAd(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			if (adListener != null) {
				adListener.onAdOpened();
				adListener.onAdClosed();
			}
		}
	}
}
