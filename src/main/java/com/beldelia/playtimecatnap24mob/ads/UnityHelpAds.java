/*
 * Wraps Unity Ads interstitials in one lazily made instance: init passes the game ID to the SDK
 * with test mode off, and showAd loads the placement, shows it once it has loaded, and tells the
 * caller through its listener. A failed load, a failed show and a finished show all end in
 * onAdClosed, so a caller can put its next step there and it runs whether or not an ad was seen.
 * Start and click events do nothing.
 */
package com.beldelia.playtimecatnap24mob.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityHelpAds {
    private static final String GAME_ID = "YOUR_GAME_ID";
    private static final String PLACEMENT_ID = "Interstitial_Android";
    /**
     * Created by the first getInstance call and kept from then on.
     */
    private static UnityHelpAds instance;

    public interface AdCalbackListener {
        void onAdClosed();
    }

    public static UnityHelpAds getInstance() {
        if (instance == null)
            instance = new UnityHelpAds();
        return instance;
    }

    public void init(Context context) {
        UnityAds.initialize(context, GAME_ID, false);
    }

    // Loads and shows an interstitial; the listener hears once it is over, closed or can't be shown.
    public void showAd(final Activity activity, final AdCalbackListener listener) {
        UnityAds.load(PLACEMENT_ID, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // The show is started only from the load callback, so it always uses the placement
                // that just loaded; each showAd call makes a new load.
                UnityAds.show(activity, placementId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        listener.onAdClosed();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // Completion state is not checked, so a skipped ad closes the same way as
                        // a watched one.
                        listener.onAdClosed();
                    }
                });
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                listener.onAdClosed();
            }
        });
    }
}
