/*
 * Maps four action names sent from the web layer to native Android work (interstitial ad, quit
 * dialog, share dialog, leaderboard toast); each recognized action answers the callback with "ok",
 * and any other name returns false.
 */
package org.apache.cordova.helputility;

import android.widget.Toast;

import com.callenia.filloneline.CoreUtility;
import com.callenia.filloneline.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class UtilityPlugin extends CordovaPlugin {

	@Override
	public void pluginInitialize() {
		super.initialize(cordova, webView);
	}

	@Override
	public boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) throws JSONException {

		// For gameOver, args.getInt(0) throws JSONException when index 0 is missing or not an
		// integer, so nothing is shown and no callback is sent.
		if (action.equals("gameOver")) {
			
			// The mode argument must be present even though it is not used
			args.getInt(0);
			// Posts the ad call to the Android UI thread, so execute returns without waiting for
			// it.
			cordova.getActivity().runOnUiThread(new Runnable() {
	               public void run() {
	                   CoreUtility.showInterstitialAd();
	               }
			});

		}
		else if (action.equals("quitApp")) {

			((MainActivity) cordova.getActivity()).showQuitDialog();
		} 
		else if (action.equals("shareApp")) {

			Toast.makeText(cordova.getActivity(), "Sharing this game...",
					Toast.LENGTH_SHORT).show();
			CoreUtility.showShareDialog(cordova.getActivity());

		}
		else if (action.equals("showLeaderBoard")) {

			// Only a toast is shown here; no leaderboard is opened.
			Toast.makeText(cordova.getActivity(), "Showing leader board",
					Toast.LENGTH_LONG).show();
		} else {
			return false;
		}

		// Success is reported as soon as the work is started, before any dialog or ad has
		// finished.
		callbackContext.success("ok");
		return true;
	}

	public void showAd(){
		
	}
}
