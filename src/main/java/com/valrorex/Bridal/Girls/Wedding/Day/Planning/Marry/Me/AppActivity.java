/*
 * Hosts the Cocos2d-x game view and owns two AdMob interstitials, each with its own request. The
 * native library is loaded when the class initializes. onCreate then builds an NDKReciever,
 * registers it with AndroidNDKHelper, creates both interstitials and starts loading each. The
 * display methods show an ad when one is ready and otherwise request a fresh load. A close
 * listener reloads after every showing, so the next call usually finds an ad ready. The
 * interstitial fields and their requests must be assigned before any loader or display method
 * runs.
 */
package com.valrorex.Bridal.Girls.Wedding.Day.Planning.Marry.Me;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    static Context app_context=null;
    boolean isGamePaused = false;
	NDKReciever crossCom;
    private InterstitialAd interstitial;
	private InterstitialAd interstitialPro;
	private AdRequest adRequest;
	private AdRequest adRequestPro;
    static {
        // Runs once at class initialization, so the native code is present before onCreate or any
        // native call.
        System.loadLibrary("cocos2dcpp");
    }
	public String policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		crossCom = new NDKReciever(this);
		
		AndroidNDKHelper.SetNDKReciever(crossCom); 
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("42251F46955AD2F6BF6A5E52062DAD06")
				.addTestDevice("704AA18831F32CEA4A8AA82EAB9A8AF3").build();
		
		interstitialPro = new InterstitialAd(this);
		interstitialPro.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_PROMOTION_ID);
		adRequestPro = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("CB9B31515292AC831BC86BA69B989E4D")
				.addTestDevice("704AA18831F32CEA4A8AA82EAB9A8AF3").build();
		
		// The first loads happen only when a network is connected; if the device is offline here,
		// the first display call starts the load instead.
		interAdLoader();
		interAdProLoader();
	}

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The config asks for 5-6-5 RGB color, no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Force create frame buffer with stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }
    @Override
    protected void onStart(){
        super.onStart();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Gives focus back to the game view whenever another view holds it after resume, so key
        // input reaches the game.
        if (this.getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
        	Cocos2dxGLSurfaceView.getInstance().requestFocus();
        }
        
		} 
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    public void onBackPressed()
    {
    	// Without a call to super, the back key never finishes the activity; it only logs and
    	// returns focus to the game view.
    	Log.d(AppsConsts.PROJECT_NAME, "Onbackpressed");
    	if (this.getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
        	Cocos2dxGLSurfaceView.getInstance().requestFocus();
        }
    } 
    
    
    public void interAdLoader() {
		if (isConnectingToInternet(this)) {
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					interstitial.loadAd(adRequest);
					Log.e("inter ad closed", "i am closed");
				}
			});
		}
	}

	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			Log.e("AdMob", "Interstitial");
			interstitial.show();
		} else {
			Log.e("AdMob", "Interstitial Failed");
			// A miss loses this showing; the load started here serves a later call.
			interstitial.loadAd(adRequest);
			isConnectingToInternet(this);

		}
	}

	public void interAdProLoader() {
		if (isConnectingToInternet(this)) {
			interstitialPro.loadAd(adRequestPro);
			interstitialPro.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					interstitialPro.loadAd(adRequestPro);
					Log.e("inter ad pro closed", "i am closed");
				}
			});
		}
	}

	public void displayInterstitialPro() {
		if (interstitialPro.isLoaded()) {
			Log.e("AdMob", "interstitialPro");
			interstitialPro.show();
		} else {
			Log.e("AdMob", "Interstitial Failed");
			interstitialPro.loadAd(adRequestPro);
			isConnectingToInternet(this);

		}
	}

	public boolean isConnectingToInternet(Context appContext) {
		// Scans every network the manager reports and returns true at the first CONNECTED one; a
		// missing manager or list gives false. For example, Wi-Fi down but mobile connected yields
		// true.
		ConnectivityManager connectivity = (ConnectivityManager) appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;
	}

}
