// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt here): only what the app calls.
// A sticky size keeps the width it is given and has a plain fixed height of 50 dp.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {

    private static final int HEIGHT_DP = 50;

    private final int widthDp;

    private BannerAdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }
}
