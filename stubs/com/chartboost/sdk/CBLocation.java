// Stand-in for Chartboost's ad locations (an ad service, not rebuilt).
package com.chartboost.sdk;

public final class CBLocation {
	public static final String LOCATION_DEFAULT = "Default";
}
