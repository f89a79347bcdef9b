// Stand-in for the Unity Ads listener (an ad service, not rebuilt): only the callback the stand-in makes.
package com.unity3d.ads;

public interface IUnityAdsListener {
	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
}
