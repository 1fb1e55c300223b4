/*
 * Shows full-screen wallpaper images in a pager, starting at the position passed with the intent,
 * with a sticky banner loaded the same way as in SecongPage. onCreate reads the "pos" and "list"
 * extras, builds a PagerAdapter over the list and moves the pager to that position. A one-shot
 * layout listener loads the banner once its container has a width, and a spacer reserves the
 * banner's height beforehand. The screen also has a back link and a store link, and onDestroy
 * releases the banner.
 */
package com.Telsalor.pink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.Telsalor.pink.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {


    /**
     * Index of the page shown first; 0 when the intent has no "pos" extra.
     */
    int pos;
    private ActivityWallpaerPagerBinding mBinding;
    /**
     * onCreate replaces this empty list with the intent's "list" extra, which is null if the extra
     * is absent.
     */
    ArrayList<String> allImageList = new ArrayList<>();

    private BannerAdView mediation_banner_yandex = null;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Same padding scheme as SecongPage: the top inset goes on the header text and the bottom
        // inset on the bottom frame. Each call sets the other sides to 0.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0,systemBars.top,0,0);
            mBinding.frame2.setPadding(0,0,0,systemBars.bottom);

            return windowInsets;
        });

        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Removed first so the banner loads once, not on every later layout.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                }
        );

        // Sized before layout, so getAdSize falls back to the screen width here.
        ViewGroup.LayoutParams adLayoutParams = mBinding.spaceAdFullWallpaper.getLayoutParams();
        adLayoutParams.height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();



        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");
        PagerAdapter pagerAdapter = new PagerAdapter(this, allImageList);

        mBinding.viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter so the pager has items to move to.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts like the system back key, which normally finishes this screen.
                onBackPressed();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The banner is released with the screen, whether or not its load has finished.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    /**
     * Same width rule as SecongPage: the measured container width, or the screen width while that
     * is 0, converted to dp and rounded.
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

    private BannerAdView loadBannerAd(BannerAdSize adSize) {

        BannerAdView mBannerAdView = mBinding.adContainerView;
        // Set a size for the ad view
        mBannerAdView.setAdSize(adSize);

        // Specify the ad unit ID for the BannerAdView
        mBannerAdView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        mBannerAdView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Destroys the banner if the ad arrives after the activity is gone.
                if (isDestroyed()) {
                    if (mediation_banner_yandex != null) {
                        // The activity is gone, so release the banner
                        mediation_banner_yandex.destroy();
                    }
                }
            }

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

        mBannerAdView.loadAd(adRequest);

        return mBannerAdView;
    }

}
