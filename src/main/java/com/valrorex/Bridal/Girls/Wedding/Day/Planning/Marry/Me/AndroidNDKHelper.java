package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge between the game's C++ code and Java. Both ways a message is the JSON
 * {"calling_method_name": NAME, "calling_method_params": {...}}.
 */
public class AndroidNDKHelper {
	private static Object callHandler = null;
	private static final String CALLING_METHOD_NAME = "calling_method_name";
	private static final String CALLING_METHOD_PARAMS = "calling_method_params";

	/**
	 * Runs each NDKMessage on the UI thread.
	 */
	private static final Handler NDKHelperHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			NDKMessage message = (NDKMessage) msg.obj;
			try {
				message.methodToCall.invoke(callHandler, message.methodParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Implemented by the game's native library.
	 */
	private static native void CPPNativeCallHandler(String json);

	public static void SetNDKReciever(Object reciever) {
		callHandler = reciever;
	}

	/**
	 * Called by C++ on its GL thread. The receiver's public method NAME(JSONObject) runs on the
	 * UI thread; bad JSON or a name the receiver lacks is printed and dropped.
	 */
	public static void RecieveCppMessage(String json) {
		try {
			JSONObject data = new JSONObject(json);
			NDKMessage message = new NDKMessage();
			message.methodToCall = callHandler.getClass().getMethod(data.getString(CALLING_METHOD_NAME),
					JSONObject.class);
			message.methodParams = data.optJSONObject(CALLING_METHOD_PARAMS);
			NDKHelperHandler.sendMessage(NDKHelperHandler.obtainMessage(0, message));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		JSONObject data = new JSONObject();
		try {
			data.put(CALLING_METHOD_NAME, methodName);
			data.put(CALLING_METHOD_PARAMS, params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CPPNativeCallHandler(data.toString());
	}
}
