// Stand-in for the Unity Ads SDK, which is not served: only the members that ads.UnityHelpAds calls.
// It shows no ad: every ad loads at once and is reported as skipped, so the app's flow goes on.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    public enum UnityAdsLoadError { }

    public enum UnityAdsShowError { }

    public enum UnityAdsShowCompletionState { SKIPPED }

    /**
     * Does nothing here, unlike the SDK, which sets itself up for this game ID.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsAdLoaded(placementId);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.SKIPPED);
    }
}
