/*
 * Shows a three-column grid of wallpaper images whose URLs are listed in onCreate, with a sticky
 * banner at the bottom and a prompt asking the user to rate the app. onCreate sets things up in
 * this order: edge-to-edge insets, a one-shot layout listener that loads the banner once its
 * container has a width, a spacer sized to the banner's height, the rating monitor, two link
 * buttons, and the grid. Interstitial ads are kept in static fields of MainActivity that other
 * screens share. showInterstitial shows the stored ad on every second call, then
 * reloadInterstitialAds and loadInterstitialAd fetch the next one. onDestroy releases the banner
 * and drops the shared loader.
 */
package com.Telsalor.pink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.pink.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {

    private ActivitySecongPageBinding mBinding;
    /**
     * Image URLs in the order the grid shows them. onCreate fills it with 123 entries and hands it
     * to the grid's adapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

    /**
     * Refers to the same view as adContainerView once loadBannerAd returns. It stays null until
     * the first layout pass, so onDestroy and the load callback check for null before destroying
     * it.
     */
    private BannerAdView mediation_banner_yandex = null;

    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are reached through this binding, whose root becomes the content view below.
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();

        setContentView(view);

        // Lets content draw behind the status and navigation bars. The insets listener below pads
        // only the header text and the bottom frame, so those two stay clear of the bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Runs on every inset change, such as rotation or bars showing or hiding. Padding is set
        // rather than added each time, so it never builds up. The insets are returned unconsumed,
        // so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // setPadding writes all four sides, so any other padding these two views get from the
            // layout XML is replaced with 0.
            mBinding.textMore1.setPadding(0,systemBars.top,0,0);
            mBinding.frame1.setPadding(0,0,0,systemBars.bottom);

            return windowInsets;
        });



        // The banner size depends on the container's real width, which exists only after layout.
        // Loading here lets getAdSize read the measured width instead of falling back to the
        // screen width.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed before loading so it runs once. Without this,
                        // every later layout pass would reconfigure and reload the banner and
                        // overwrite the field.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                }
        );


        // Reserves the banner's height before it loads so the grid does not shift. Layout has not
        // run yet, so getAdSize sees width 0 and uses the full screen width. This height can
        // differ from the loaded banner's if the container is narrower than the screen.
        ViewGroup.LayoutParams adLayoutParams = mBinding.SpaceAdsSecondPage.getLayoutParams();
        adLayoutParams.height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();


        // Sets when the rating prompt may appear: no minimum install days, at least 3 launches,
        // and a 1-day wait after the user picks the later button. monitor() records this launch,
        // and the call after it shows the dialog only when those conditions hold.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)

                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Only logs which dialog button was pressed; nothing else reacts to the
                        // choice.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                })
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);



        // setPackage limits the view intent to the Play Store app, so no chooser of browsers is
        // offered.
        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Explicit intent to InfoPage; this screen stays on the back stack beneath it.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);
            }
        });


        // 123 URLs numbered 1 to 123 in order. The grid shows them three per row, which gives 41
        // full rows.
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor1.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor2.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor3.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor4.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor5.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor6.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor7.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor8.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor9.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor10.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor11.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor12.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor13.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor14.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor15.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor16.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor17.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor18.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor19.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor20.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor21.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor22.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor23.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor24.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor25.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor26.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor27.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor28.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor29.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor30.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor31.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor32.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor33.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor34.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor35.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor36.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor37.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor38.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor39.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor40.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor41.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor42.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor43.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor44.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor45.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor46.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor47.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor48.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor49.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor50.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor51.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor52.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor53.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor54.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor55.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor56.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor57.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor58.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor59.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor60.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor61.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor62.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor63.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor64.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor65.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor66.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor67.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor68.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor69.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor70.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor71.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor72.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor73.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor74.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor75.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor76.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor77.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor78.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor79.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor80.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor81.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor82.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor83.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor84.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor85.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor86.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor87.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor88.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor89.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor90.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor91.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor92.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor93.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor94.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor95.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor96.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor97.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor98.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor99.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor100.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor101.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor102.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor103.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor104.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor105.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor106.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor107.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor108.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor109.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor110.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor111.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor112.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor113.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor114.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor115.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor116.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor117.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor118.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor119.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor120.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor121.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor122.jpg");
        imgArrylist.add("https://wallpapers.example/pinkcolor/pinkcolor123.jpg");

        RecyclerView recyclerView = mBinding.rcvMain;
        // With 3 columns and 123 items the last row is full. Changing this count changes only the
        // layout, not the list.
        int numberOfColumns = 3;
        recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, imgArrylist);
        recyclerView.setAdapter(adapter);


    }



    @Override
    protected void onDestroy() {
        // The banner is released with the screen, whether or not its load has finished.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        // The shared loader and its listener hold this activity, so the static field lets go of
        // them here. A load already under way still stores its ad for the next screen.
        MainActivity.mInterstitialAdLoader = null;
        super.onDestroy();
    }

    /**
     * Shows an interstitial on every second call. The counter is static in MainActivity, so the
     * count carries across instances. Example: the counter is 3, this call makes it 4, and 4 % 2
     * == 0, so the stored ad is shown if one exists; the next call makes it 5 and does nothing. If
     * no ad has loaded yet, an even call only starts a load. If the counter wraps to negative
     * values, even numbers still give % 2 == 0.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(SecongPage.this);
                // An ad is shown once only, so the field stays empty until the new load succeeds.
                MainActivity.mInterstitialAd = null;
            }
            // A new load starts on every even call, whether or not an ad was shown.
            reloadInterstitialAds();
        }
    }

    /**
     * Replaces the shared loader with a new one bound to this activity and starts a load. A loaded
     * ad goes into MainActivity.mInterstitialAd and overwrites any ad already waiting there. A
     * failure is only logged, so the field stays null until a later even call of showInterstitial
     * retries.
     */
    public void reloadInterstitialAds() {
        // Once this activity is destroyed, no loader is created with it as context; only a log
        // line is written.
        if (!isDestroyed()) { // Check if the activity is not destroyed
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });
            // The loader field was set just above, so loadInterstitialAd's null check passes here.
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    /**
     * Requests an ad for the unit ID stored in resources, using the shared loader. It does nothing
     * while that field is null, as it is after this screen's onDestroy.
     */
    public void loadInterstitialAd() {
        if (MainActivity.mInterstitialAdLoader != null) {
            AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
    }


    /**
     * Returns a sticky banner size whose width in dp comes from the container's measured width, or
     * the screen width before layout. Example: 1080 px at density 2.75 gives 1080 / 2.75 = 392.7,
     * which rounds to 393 dp. density is a float, so the division happens in float and nothing is
     * truncated before rounding.
     */
    private BannerAdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        int adWidth = Math.round(adWidthPixels / displayMetrics.density);
        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * Configures adContainerView itself as the banner and returns it, so calling this twice reuses
     * and reloads the same view. Size and ad unit ID are set before loadAd, which uses them.
     */
    private BannerAdView loadBannerAd(BannerAdSize adSize) {

        BannerAdView mBannerAdView = mBinding.adContainerView;
        // Set a size for the ad view
        mBannerAdView.setAdSize(adSize);

        // Specify the ad unit ID for the BannerAdView
        mBannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        mBannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // The ad can arrive after the activity is destroyed; in that case the banner view
                // is destroyed here.
                if (isDestroyed()) {
                    if (mediation_banner_yandex != null) {
                        // The activity is gone, so release the banner
                        mediation_banner_yandex.destroy();
                    }
                }
            }

            // Failures and the remaining events are ignored. The spacer keeps its reserved height
            // even when no banner fills it.
            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError error) {

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onLeftApplication() {
            }

            @Override
            public void onReturnedToApplication() {
            }

            @Override
            public void onImpression(@Nullable final ImpressionData impressionData) {
            }


        });

        // Create a new ad request
        final AdRequest adRequest = new AdRequest.Builder().build();

        // Starts the load asynchronously; the listener above receives the result.
        mBannerAdView.loadAd(adRequest);

        return mBannerAdView;
    }

}
