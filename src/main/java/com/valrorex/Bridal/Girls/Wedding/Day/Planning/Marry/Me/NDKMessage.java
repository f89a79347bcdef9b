/*
 * Pairs a reflected method with the JSON parameters meant for it.
 */
package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage
{
	public Method methodToCall;
	public JSONObject methodParams;
}
