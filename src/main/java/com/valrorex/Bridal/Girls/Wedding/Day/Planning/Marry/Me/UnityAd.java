package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Rewarded videos. The number that showUnityAd was given goes back to native code once its video
 * is watched to the end, so the game can unlock what that callUnityAdNN stands for.
 */
public class UnityAd {
	AppActivity context = null;
	int adNumber = 0;

	public void fatchUnityAd(AppActivity mainActivityRef) {
		context = mainActivityRef;
		UnityAds.initialize(context, AppsConsts.UNITY_AD_ID, new IUnityAdsListener() {
			@Override
			public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
				if (result == UnityAds.FinishState.COMPLETED) {
					NDKReciever.sendInAppMsgToCpp("returnFromUnityAd", Integer.toString(adNumber));
				}
			}
		});
	}

	public void showUnityAd(int number) {
		if (UnityAds.isReady()) {
			adNumber = number;
			UnityAds.show(context);
		} else {
			Log.e("UnityAd", "No video ready for " + number);
		}
	}
}
