/*
 * Builds the pager screen's views from activity_wallpaer_pager and caches its seven id'd views,
 * each looked up by findViewById on the root inside the private constructor. Callers must go
 * through inflate and then use getRoot as the content view. A lookup that finds no view leaves its
 * field null, and every field is final once built.
 */
package com.Telsalor.pink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.pink.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_wallpaer_pager.xml, written as the view binding generator would: one
 * field per view id.
 */
public final class ActivityWallpaerPagerBinding {

    private final View rootView;
    public final BannerAdView adContainerView;
    public final FrameLayout frame2;
    public final LinearLayout linerImageBack;
    public final Space spaceAdFullWallpaper;
    public final TextView textButton2;
    public final TextView textMore2;
    public final ViewPager viewPager;

    private ActivityWallpaerPagerBinding(View rootView) {
        this.rootView = rootView;
        // activity_secong_page uses the same id, but the lookup is scoped to this root, so the two
        // never clash.
        adContainerView = rootView.findViewById(R.id.adContainerView);
        frame2 = rootView.findViewById(R.id.frame2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        textButton2 = rootView.findViewById(R.id.textButton2);
        textMore2 = rootView.findViewById(R.id.textMore2);
        viewPager = rootView.findViewById(R.id.viewPager);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        return new ActivityWallpaerPagerBinding(inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }
}
