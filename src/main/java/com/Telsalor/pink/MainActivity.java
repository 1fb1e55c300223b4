/*
 * Starts an interstitial load whose result lands in static fields that the other screens read,
 * then opens the grid and closes itself. The load listener is attached before loadAd, so a load
 * that reports back during that call still reaches it.
 */
package com.Telsalor.pink;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * The launcher. It holds the interstitial state shared by every screen, loads the first
 * interstitial so that the second grid tap can show it, then opens the wallpaper grid.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so the count outlives this activity, which finishes at once, and lasts as long as
     * the process.
     */
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInterstitialAdLoader = new InterstitialAdLoader(this);
        mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                // A failed load is only logged. mInterstitialAd keeps its earlier value, which is
                // null on a first launch, so readers must handle null.
                Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
            }
        });
        mInterstitialAdLoader.loadAd(new AdRequestConfiguration.Builder(getString(R.string.Interstitial_Ad_Unit_ID)).build());

        startActivity(new Intent(this, SecongPage.class));
        // Finishing drops the launcher from the back stack, so Back from the grid does not return
        // to this empty screen.
        finish();
    }
}
