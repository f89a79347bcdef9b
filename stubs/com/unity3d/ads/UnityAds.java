// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): ready once started; a shown video finishes completed.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
	public enum FinishState {
		COMPLETED
	}

	private static IUnityAdsListener listener;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
		listener = unityAdsListener;
	}

	public static boolean isReady() {
		return listener != null;
	}

	public static void show(Activity activity) {
		listener.onUnityAdsFinish("rewardedVideo", FinishState.COMPLETED);
	}
}
