package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;

/**
 * Chartboost interstitials: one is cached when Chartboost starts and shown on request.
 */
public class MyChartBoost {
	public void fatchChartBoost(AppActivity mainActivityRef) {
		Chartboost.startWithAppId(mainActivityRef, AppsConsts.chartBoostId, AppsConsts.chartBoostSign);
		Chartboost.cacheInterstitial(CBLocation.LOCATION_DEFAULT);
	}

	public void showChartBoostInterstitial() {
		Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
	}
}
