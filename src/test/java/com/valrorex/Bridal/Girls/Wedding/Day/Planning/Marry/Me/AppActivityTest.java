/*
 * Tests AppActivity by sending it the JSON messages native code would send and checking its views,
 * ads, files, toasts and the replies it sends back. fromCpp feeds a method name to
 * AndroidNDKHelper.RecieveCppMessage and then drains the main looper, because the reflective call
 * is only posted there. ShadowAndroidNDKHelper records each outgoing JSON string in a static list,
 * and clear() empties it before and after every test. start() builds the activity, online or
 * offline, and idles so the ad loads it queued have finished.
 */
package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the game as its C++ side would: messages go in through AndroidNDKHelper.RecieveCppMessage,
 * and what Java hands back to C++ is caught by the shadow of CPPNativeCallHandler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.ShadowAndroidNDKHelper.class)
public class AppActivityTest {
	/**
	 * Image file the tests write before savePhoto and setWallpaper; clear() deletes it so no test
	 * sees another's file.
	 */
	private static final String PNG = "/data/data/com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me/files/GalleryImageName.png";

	private static File saveFolder() {
		// Folder named AppsConsts.PROJECT_NAME under external storage; it is expected to exist
		// after start only when storage was set to mounted first.
		return new File(Environment.getExternalStorageDirectory(), AppsConsts.PROJECT_NAME);
	}

	@Implements(AndroidNDKHelper.class)
	public static class ShadowAndroidNDKHelper {
		/**
		 * Static because the shadowed method is static, so it outlives each test and must be
		 * cleared.
		 */
		static final List<String> toCpp = new ArrayList<String>();

		@Implementation
		protected static void CPPNativeCallHandler(String json) {
			toCpp.add(json);
		}
	}

	@Before
	@After
	public void clear() {
		ShadowAndroidNDKHelper.toCpp.clear();
		new File(PNG).delete();
	}

	private static ActivityController<AppActivity> start(boolean online) {
		// start(true) leaves Robolectric's default network alone, which the isConnectingToInternet
		// test expects to count as connected.
		if (!online)
			setOnline(false);
		// setup() runs create, start and resume; idle() then runs what those steps posted, such as
		// interstitial loads.
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		idle();
		return controller;
	}

	private static void setOnline(boolean online) {
		ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (online)
			shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
					null, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
		else
			shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void fromCpp(String method) {
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + method + "\",\"calling_method_params\":{}}");
		idle();
	}

	private static String toCpp(String method, String value) {
		// Expected reply string: the exact match needs the name key before the params key, as
		// SendMessageWithParameters puts them, and the value is always a string under "bundleid",
		// e.g. toCpp("returnFromBanner", "50").
		return "{\"calling_method_name\":\"" + method + "\",\"calling_method_params\":{\"bundleid\":\"" + value + "\"}}";
	}

	private static void writePng() throws Exception {
		new File(PNG).getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(PNG);
		// The 4x3 size lets the wallpaper test check that width 4 came from this file.
		Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void start() {
		// Chartboost's cached set is static across tests, so it is emptied first; hasInterstitial
		// below then proves this start cached one again.
		Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
		AppActivity activity = start(true).get();
		Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
		assertSame(view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
		assertEquals(16, (int) ReflectionHelpers.getField(chooser, "mDepthSize"));
		assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
		// crossCom must be the receiver that C++ messages are invoked on.
		assertSame(activity.crossCom, ReflectionHelpers.getStaticField(AndroidNDKHelper.class, "callHandler"));
		assertTrue(((InterstitialAd) ReflectionHelpers.getField(activity, "interstitial")).isLoaded());
		assertTrue(((InterstitialAd) ReflectionHelpers.getField(activity, "interstitialPro")).isLoaded());
		assertTrue(Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT));
		// Storage is not set to mounted here, so no save folder is expected.
		assertFalse(saveFolder().exists());
	}

	@Test
	public void resumeAndBackGiveFocusToGameView() {
		ActivityController<AppActivity> controller = start(true);
		View view = Cocos2dxGLSurfaceView.getInstance();
		View other = new View(controller.get());
		other.setFocusable(true);
		controller.get().addContentView(other, new ViewGroup.LayoutParams(1, 1));
		other.requestFocus();
		assertFalse(view.hasFocus());
		// Both resume and back are expected to move focus from the other view back to the game
		// view without finishing the activity.
		controller.pause().resume();
		assertTrue(view.hasFocus());
		other.requestFocus();
		controller.get().onBackPressed();
		assertTrue(view.hasFocus());
		assertFalse(controller.get().isFinishing());
	}

	@Test
	public void nativeMessageRunsOnUiThreadAndUnknownOnesAreDropped() throws Exception {
		start(true);
		Thread glThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Sent from another thread as the GL thread would; with no params, optJSONObject
				// gives null and the method receives null.
				AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"callChartBoostInterAd\"}");
			}
		});
		glThread.start();
		glThread.join();
		// Still cached after join, since the call was only posted to the main looper; it runs at
		// idle() and the show clears the cache.
		assertTrue(Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT));
		idle();
		assertFalse(Chartboost.hasInterstitial(CBLocation.LOCATION_DEFAULT));

		// getMethod throws for the unknown name and new JSONObject throws for the bad text; both
		// are caught, so nothing reaches C++.
		fromCpp("noSuchMethod");
		AndroidNDKHelper.RecieveCppMessage("not json");
		idle();
		assertTrue(ShadowAndroidNDKHelper.toCpp.isEmpty());
	}

	@Test
	public void unityAdsSendTheirNumberBackToCpp() {
		start(true);
		// Each callUnityAdNN is expected to return NN; the video finishes as soon as it is shown,
		// so reply i sits at index i.
		int[] numbers = { 10, 20, 30, 11, 21, 31, 12, 22, 32, 13, 23, 33 };
		for (int i = 0; i < numbers.length; i++) {
			fromCpp("callUnityAd" + numbers[i]);
			assertEquals(toCpp("returnFromUnityAd", Integer.toString(numbers[i])), ShadowAndroidNDKHelper.toCpp.get(i));
		}
	}

	@Test
	public void bannerIsMadeOnceAndSendsItsHeightOnce() {
		AppActivity activity = start(true).get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// hideAd before any banner exists must not fail, and the second load must not add a second
		// view or a second height.
		fromCpp("hideAd");
		fromCpp("loadAdMobBanner");
		fromCpp("loadAdMobBanner");
		assertEquals(2, content.getChildCount());
		AdView banner = (AdView) content.getChildAt(1);
		// SMART_BANNER's 50 dp at the default density of 1.0 gives 50 px, which is also the height
		// sent to C++.
		assertEquals(50, banner.getHeight());
		assertEquals(1, ShadowAndroidNDKHelper.toCpp.size());
		assertEquals(toCpp("returnFromBanner", "50"), ShadowAndroidNDKHelper.toCpp.get(0));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		fromCpp("hideAd");
		assertFalse(banner.isEnabled());
		assertEquals(View.INVISIBLE, banner.getVisibility());
		fromCpp("showAd");
		assertTrue(banner.isEnabled());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void noBannerOffline() {
		AppActivity activity = start(false).get();
		fromCpp("loadAdMobBanner");
		// Offline, only the game view stays in the content and no height is sent.
		assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		assertTrue(ShadowAndroidNDKHelper.toCpp.isEmpty());
	}

	@Test
	public void interstitialsShowWhenLoadedAndReload() {
		AppActivity activity = start(true).get();
		InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitial");
		InterstitialAd interstitialPro = ReflectionHelpers.getField(activity, "interstitialPro");
		// Showing each loaded ad clears its loaded flag; the reload is posted, so it only shows as
		// loaded after idle().
		activity.crossCom.loadAdMobInterstitial(null);
		activity.displayInterstitialPro();
		assertFalse(interstitial.isLoaded());
		assertFalse(interstitialPro.isLoaded());
		idle();
		assertTrue(interstitial.isLoaded());
		assertTrue(interstitialPro.isLoaded());
	}

	@Test
	public void offlineInterstitialsLoadOnAMissOrARequest() {
		AppActivity activity = start(false).get();
		InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitial");
		InterstitialAd interstitialPro = ReflectionHelpers.getField(activity, "interstitialPro");
		assertFalse(interstitial.isLoaded());
		assertFalse(interstitialPro.isLoaded());
		// Offline start loads nothing; a show that finds no ad is expected to request one, and a
		// C++ request loads once online.
		activity.displayInterstitialPro();
		idle();
		assertTrue(interstitialPro.isLoaded());
		setOnline(true);
		fromCpp("requestAdMobInterstitial");
		assertTrue(interstitial.isLoaded());
	}

	@Test
	public void savePhotoWritesJpegToSaveFolder() throws Exception {
		// Mounted before start so the save folder is made during creation.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		start(true);
		assertTrue(saveFolder().isDirectory());
		writePng();
		fromCpp("savePhoto");
		File[] saved = saveFolder().listFiles();
		assertEquals(1, saved.length);
		// Eight digits, an underscore, six digits and .jpg; the next two bytes, 0xFF 0xD8, are the
		// JPEG start-of-image marker.
		assertTrue(saved[0].getName().matches("game_\\d{8}_\\d{6}\\.jpg"));
		FileInputStream in = new FileInputStream(saved[0]);
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
		assertEquals("Image has been saved successfully in your device SD card.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savePhotoWithoutStorage() {
		start(true);
		fromCpp("savePhoto");
		// Without mounted storage, saving only shows this toast.
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperUsesTheGamePng() throws Exception {
		AppActivity activity = start(true).get();
		writePng();
		fromCpp("setWallpaper");
		// Robolectric's shadow keeps the bitmap set for the system wallpaper.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertNotNull(wallpaper);
		assertEquals(4, wallpaper.getWidth());
	}

	@Test
	public void isConnectingToInternet() {
		AppActivity activity = start(true).get();
		assertTrue(activity.isConnectingToInternet(activity));
		setOnline(false);
		// Clearing the active network must flip the result to false.
		assertFalse(activity.isConnectingToInternet(activity));
	}
}
