/*
 * Inflates activity_secong_page once and resolves each id'd view into a final field in the
 * constructor, so callers reach views through fields instead of repeated findViewById calls. The
 * private constructor leaves inflate as the only entry point, and getRoot returns the inflated
 * tree. Any id missing from the layout leaves its field null.
 */
package com.Telsalor.pink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.pink.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * View binding of activity_secong_page.xml, written as the view binding generator would: one field
 * per view id.
 */
public final class ActivitySecongPageBinding {

    private final View rootView;
    public final TextView PrivacyClick;
    public final Space SpaceAdsSecondPage;
    public final BannerAdView adContainerView;
    public final FrameLayout frame1;
    public final RecyclerView rcvMain;
    public final TextView textGoMarketSecondPage;
    public final TextView textMore1;

    private ActivitySecongPageBinding(View rootView) {
        this.rootView = rootView;
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        adContainerView = rootView.findViewById(R.id.adContainerView);
        frame1 = rootView.findViewById(R.id.frame1);
        rcvMain = rootView.findViewById(R.id.rcvMain);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        textMore1 = rootView.findViewById(R.id.textMore1);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root are not applied until the view is
        // attached to a parent.
        return new ActivitySecongPageBinding(inflater.inflate(R.layout.activity_secong_page, null, false));
    }
}
