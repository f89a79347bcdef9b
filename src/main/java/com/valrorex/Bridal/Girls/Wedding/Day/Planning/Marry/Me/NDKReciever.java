/*
 * Carries out requests registered through AndroidNDKHelper. It drives the AdMob banner, forwards
 * interstitial requests to AppActivity, triggers the Unity and Chartboost objects, saves or
 * applies a fixed PNG from the app's files folder, and sends the banner height back through
 * sendInAppMsgToCpp. Every public instance method takes a JSONObject and ignores it. The banner
 * flags are shared state: adCalled makes loadAdMob build the view only once and lets showAd and
 * hideAd act only after that, while loaded limits the height report to the first load.
 */
package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever {
	/**
	 * Created by loadAdMob and reused by the show and hide runnables; it is null until then.
	 */
	AdView adMobAdView;
	UnityAd unityAdObj;
	MyChartBoost chartboostObj;

	
	LinearLayout adLayout;
	AppActivity context = null;
	int height =0;
	boolean loaded =false;
	boolean adCalled =false;
	private String toastString;
	private String FilePathTemp;
	private boolean isSdCardAvailable;
	public NDKReciever(AppActivity mainActivityRef)
	{
		context = mainActivityRef;
		// Both ad helpers receive the activity during construction, before AppActivity finishes
		// onCreate.
		unityAdObj = new UnityAd();
		unityAdObj.fatchUnityAd(context);
		chartboostObj = new MyChartBoost();
		chartboostObj.fatchChartBoost(context);

		// The folder is made only when external storage is mounted; otherwise FilePathTemp stays
		// null, and savePhoto takes its SD-missing branch by checking the same flag.
		isSdCardAvailable = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
		if (isSdCardAvailable) {
			FilePathTemp = Environment.getExternalStorageDirectory() + "/" + AppsConsts.PROJECT_NAME;
			Log.d("Paths", "Folder Path: " + FilePathTemp);
			File folderTemp = new File(FilePathTemp);
			folderTemp.mkdirs();
		}
	}
	
	public  void loadAdMobBanner(JSONObject objParams)
	{
		
		loadAdMob();
	}
	public  void loadAdMobInterstitial(JSONObject objParams)
	{
		// Shows the ready interstitial, or asks the activity to start a load if none is loaded.
		context.displayInterstitial();
	}
	public  void requestAdMobInterstitial(JSONObject objParams)
	{
		// Starts a load only when connected, and each call replaces the close listener.
		context.interAdLoader();
	}

	/**
	 * Each callUnityAd method logs and passes its own fixed number to showUnityAd; the twelve
	 * methods cover tens 10 to 30 combined with units 0 to 3.
	 */
	public  void callUnityAd10(JSONObject objParams)
	{
		Log.e("reciver","add called 10");
		unityAdObj.showUnityAd(10);
	}
	public  void callUnityAd20(JSONObject objParams)
	{
		Log.e("reciver","add called 20");
		unityAdObj.showUnityAd(20);
	}
	public  void callUnityAd30(JSONObject objParams)
	{
		Log.e("reciver","add called 30");
		unityAdObj.showUnityAd(30);
	}
	public  void callUnityAd11(JSONObject objParams)
	{
		Log.e("reciver","add called 11");
		unityAdObj.showUnityAd(11);
	}
	public  void callUnityAd21(JSONObject objParams)
	{
		Log.e("reciver","add called 21");
		unityAdObj.showUnityAd(21);
	}
	public  void callUnityAd31(JSONObject objParams)
	{
		Log.e("reciver","add called 31");
		unityAdObj.showUnityAd(31);
	}
	public  void callUnityAd12(JSONObject objParams)
	{
		Log.e("reciver","add called 12");
		unityAdObj.showUnityAd(12);
	}
	public  void callUnityAd22(JSONObject objParams)
	{
		Log.e("reciver","add called 22");
		unityAdObj.showUnityAd(22);
	}
	public  void callUnityAd32(JSONObject objParams)
	{
		Log.e("reciver","add called 32");
		unityAdObj.showUnityAd(32);
	}
	public  void callUnityAd13(JSONObject objParams)
	{
		Log.e("reciver","add called 13");
		unityAdObj.showUnityAd(13);
	}
	public  void callUnityAd23(JSONObject objParams)
	{
		Log.e("reciver","add called 23");
		unityAdObj.showUnityAd(23);
	}
	public  void callUnityAd33(JSONObject objParams)
	{
		Log.e("reciver","add called 33");
		unityAdObj.showUnityAd(33);
	}	

	public  void callChartBoostInterAd(JSONObject objParams)
	{
		Log.e("inside chartBoast call","NDK Reciver");
		chartboostObj.showChartBoostInterstitial();
		
	}
	
	public void savePhoto(JSONObject prms) {
		if (isSdCardAvailable) {
			// The source is a fixed PNG path inside the app's files folder; it is decoded and then
			// written as a JPEG at quality 90.
			String FILE_PATH = "/data/data/" + context.getPackageName()
					+ "/files/GalleryImageName.png";
			
			Log.d("Paths", "File Path = " + FILE_PATH);
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			
			// A second save in the same second gets a numbered name and keeps the earlier file.
			final String fname = new SimpleDateFormat("'game_'yyyyMMdd_HHmmss'.jpg'").format(new Date());
			File file = new File(FilePathTemp, fname);
			// Example: if the timestamped name and its _1 variant both exist, the loop stops at
			// _2.
			for (int i = 1; file.exists(); i++)
				file = new File(FilePathTemp, fname.replace(".jpg", "_" + i + ".jpg"));
			try (FileOutputStream out = new FileOutputStream(file)) {
				imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
				out.close();
				// The toast appears only on success; a failure is printed and its partial file removed.
				toastString = "Image has been saved successfully in your device SD card.";
				showToast();
			} catch (Exception e) {
				e.printStackTrace();
				file.delete();
			}

		} else {
			toastString = "SD Card not found.";
			showToast();

		}
	}
	public void setWallpaper(JSONObject prms) {

		WallpaperManager wallpaperManager = WallpaperManager
				.getInstance(context);
		try {
			// Uses the same fixed PNG as savePhoto; an IOException from the wallpaper manager is
			// only printed.
			String FILE_PATH = "/data/data/" + context.getPackageName()
					+ "/files/GalleryImageName.png";
			Log.d("Paths", "File Path2: " + FILE_PATH);
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			wallpaperManager.setBitmap(imageBitmap);
		} catch (IOException e) {
			e.printStackTrace();

		}

	}
	
	private void showToast() {
		// Any exception from building or showing the toast is swallowed, so a failed notice never
		// undoes a completed save.
		try {
			Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}
	private void loadAdMob()
	{
		try{
			// adCalled is set before the view is built, so later calls do nothing even if this
			// attempt throws; the catch only logs.
			if(context.isConnectingToInternet(context) && !adCalled)
			{	
				adCalled = true;
				Log.d("AdMob", "Inside Admob");
					
				// Keeps the screen on from the first banner request onward; this is the only place
				// the flag is set.
				context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				final LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(context.getWindowManager().getDefaultDisplay().getWidth(), -90);
				adParams.gravity = Gravity.TOP;

				adMobAdView = new AdView(context);
				// A smart banner takes its height from the screen, which is why the height is read
				// after loading.
				adMobAdView.setAdSize(AdSize.SMART_BANNER);
				adMobAdView.setAdUnitId(AppsConsts.AD_MOB_BANNER_ID);
				
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("42251F46955AD2F6BF6A5E52062DAD06")
						.addTestDevice("704AA18831F32CEA4A8AA82EAB9A8AF3")
						.build();	
				adMobAdView.setAdListener(new AdListener() {//set ad loader to get size of ad
			        @Override
			        public void onAdLoaded() {
			        	// Hiding the view and then restoring its previous visibility forces a
			        	// layout pass without changing what the user sees.
			        	int vis = adMobAdView.getVisibility();
			        	adMobAdView.setVisibility(View.GONE);
			        	adMobAdView.setVisibility(vis);
			        	adMobAdView.setBackgroundColor(Color.BLACK);
				        
				        height = adMobAdView.getHeight();
				        Log.d("Ad load Status", "Value: " + Integer.toString(height));
				        // Only the first load reports; later refreshes that change the height are
				        // not sent. For example, a 150-pixel banner sends returnFromBanner with
				        // bundleid "150".
				        if (!loaded) {
				        	loaded = true;
				        	Log.d("Ad load Status", "loaded and returning");
				        	
				        	sendInAppMsgToCpp("returnFromBanner", Integer.toString(height));
				        }				        
			        }
			        @Override
			        public void onAdOpened() {
			        	// Opening and closing the ad both route here, so the game view regains
			        	// focus after any of the three events.
			        	onAdLeftApplication();
			        }
			        @Override
			        public void onAdClosed() {
			        	onAdLeftApplication();
			        }
			        @Override
			        public void onAdLeftApplication() {
			        	if (context.getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
				        	Cocos2dxGLSurfaceView.getInstance().requestFocus();
				        }		
			        }

			    });

				adMobAdView.loadAd(adRequest);

				// The background stays transparent until the first load, when onAdLoaded switches
				// it to black.
				adMobAdView.setBackgroundColor(Color.TRANSPARENT);
				context.addContentView(adMobAdView, adParams);					
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Log.d("Ad load Status", "Failed");
		}

	}
	
	public void hideAd(JSONObject prms)
	{
		Log.d("Ad load Status", "Hidden");
		hideAdLocal();
	}
	public void showAd(JSONObject prms)
	{
		Log.d("Ad load Status", "Visible");
		showAdLocal();
	}
	
	private void hideAdLocal()
	{	
		// Runs on the UI thread because view state may only change there; before the banner
		// exists, adCalled is false and nothing happens.
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (adCalled) {
					if(adMobAdView.isEnabled()){
						adMobAdView.setEnabled(false);
					}

					// INVISIBLE hides the banner but keeps its slot in the layout.
					if(adMobAdView.getVisibility()!=View.INVISIBLE){
						adMobAdView.setVisibility(View.INVISIBLE);
					}				
				}					
			}
		});
	}
	
	private void showAdLocal()
	{					
		context.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (adCalled) {
					if(!adMobAdView.isEnabled()){
						adMobAdView.setEnabled(true);
					}

					// Only INVISIBLE is restored, so a banner set to GONE stays hidden.
					if(adMobAdView.getVisibility()==View.INVISIBLE){
						adMobAdView.setVisibility(View.VISIBLE);
					}				
				}					
			}
		});
	}
	
	public static void sendInAppMsgToCpp(String methodName, String paramsToCpp)
	{
    	// Example: ("returnFromBanner", "150") sends {"bundleid":"150"}; on a fresh object,
    	// accumulate simply stores the one value.
    	JSONObject params = new JSONObject();

        try {
            params.accumulate(AppsConsts.BUNDLE_ID, paramsToCpp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the put fails, the exception is printed and the message still goes out with the empty
        // object.
        AndroidNDKHelper.SendMessageWithParameters(methodName, params);
	}
}
