// Stand-in for the Chartboost SDK (an ad service, not rebuilt): a cached interstitial is there until it is shown.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
	private static final Set<String> cachedInterstitials = new HashSet<String>();

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void cacheInterstitial(String location) {
		cachedInterstitials.add(location);
	}

	public static boolean hasInterstitial(String location) {
		return cachedInterstitials.contains(location);
	}

	public static void showInterstitial(String location) {
		cachedInterstitials.remove(location);
	}
}
