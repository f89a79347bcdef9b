/*
 * Holds shared constants. PROJECT_NAME serves as the log tag and the external folder name,
 * BUNDLE_ID is the key for values sent to native code, and the ad ids configure the AdMob, Unity
 * and Chartboost setups.
 */
package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

public class AppsConsts {
	/**
	 * Static slot for the activity; nothing here assigns it.
	 */
	public static AppActivity contxt = null;		
	public static final String PROJECT_NAME ="Bridal Girls Wedding Day Planning Marry Me";
	public static final String LOAD_ADMOB = "loadADMob" ;
	public static final String LOAD_APDMOB_INTER = "loadAdmobInter" ;

	public static final String BUNDLE_ID = "bundleid";
	
	public static final String AD_MOB_INTERSTITIAL_ID ="YOUR_ADMOB_INTERSTITIAL_ID";
	
	public static final String AD_MOB_INTERSTITIAL_PROMOTION_ID ="YOUR_ADMOB_INTERSTITIAL_PROMOTION_ID";
	
	public static final String AD_MOB_BANNER_ID =  "YOUR_ADMOB_BANNER_ID";
	
	public static final String UNITY_AD_ID = "YOUR_UNITY_GAME_ID" ;
	
	public static final String chartBoostSign = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String chartBoostId = "YOUR_CHARTBOOST_APP_ID";

}
