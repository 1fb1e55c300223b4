/*
 * Robolectric tests that start each screen from the intent the app normally uses and check what a
 * user gets: grid order, tap navigation, interstitial pacing, pager position, store and privacy
 * links, banner sizing, the rate dialog and inset padding. setUp resets MainActivity's static ad
 * state and swaps Glide's GlideUrl loader for a recorder, so image loads are checked by URL.
 * tearDown resets Glide for the next test. requestedUrls polls the main looper until enough
 * distinct URLs have arrived.
 */
package com.Telsalor.pink;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One test a job of the app, each started where the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    /**
     * Prefix of every wallpaper URL. The app's list is this prefix followed by 1.jpg through
     * 123.jpg, which the tap test checks at both ends.
     */
    private static final String URL = "https://wallpapers.example/pinkcolor/pinkcolor";
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=SampleStudio";

    /** URLs Glide asked for, in order; the recording loader opens no connection. */
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // These statics survive from test to test within one process, so each test starts with no
        // count, ad or loader.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // Replace, not prepend, makes the recorder the only GlideUrl-to-InputStream loader; this
        // must happen before any activity starts an image load.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                requested.add(url.toStringUrl());
                                // Null load data means Glide has nothing to fetch; only the
                                // recorded URL matters.
                                return null;
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return true;
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton. Tearing it down discards the changed registry, so the
        // next setUp works on a fresh instance.
        Glide.tearDown();
    }

    private List<String> requestedUrls(int atLeast) throws InterruptedException {
        // Duplicate URLs from rebinding are collapsed in first-seen order before counting. The
        // loop gives up after 1000 rounds of 10 ms, about ten seconds, and returns what it has, so
        // the assertion fails instead of hanging.
        for (int i = 0; i < 1000 && new LinkedHashSet<>(requested).size() < atLeast; i++) {
            // Idling runs the callbacks Glide posted to the main thread, and the sleep gives its
            // background threads time to run.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return new ArrayList<>(new LinkedHashSet<>(requested));
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so views are laid out before
        // the test reads them.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static SecongPage launchGrid() {
        return launch(SecongPage.class, new Intent());
    }

    private static WallpaerPagerActivity launchPager(Integer pos) {
        Intent intent = new Intent().putStringArrayListExtra("list",
                new ArrayList<>(Arrays.asList(URL + "1.jpg", URL + "2.jpg", URL + "3.jpg")));
        if (pos != null) {
            intent.putExtra("pos", pos);
        }
        return launch(WallpaerPagerActivity.class, intent);
    }

    private static Intent next(Activity activity) {
        // Pops the next started intent, so each call returns a later one, or null once none
        // remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherStartsMainActivityWhichLoadsAnInterstitialAndOpensTheGrid() throws Exception {
        // Resolves the launch intent from the package, as the home screen would, so the manifest's
        // launcher entry is checked as well.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.Telsalor.pink");
        MainActivity main = launch(MainActivity.class, launcher);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertNotNull(MainActivity.mInterstitialAd);
        assertTrue(main.isFinishing());

        Intent opened = next(main);
        assertEquals(SecongPage.class.getName(), opened.getComponent().getClassName());
        RecyclerView grid = launch(SecongPage.class, opened).findViewById(R.id.rcvMain);
        assertEquals(123, grid.getAdapter().getItemCount());
    }

    @Test
    public void gridShowsTheWallpapersInListOrderInThreeColumns() throws Exception {
        RecyclerView grid = launchGrid().findViewById(R.id.rcvMain);
        assertEquals(123, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Only attached children were bound, so only their URLs are expected; at least three means
        // the first row is complete.
        int cells = grid.getChildCount();
        assertTrue(cells >= 3);
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= cells; i++) {
            expected.add(URL + i + ".jpg");
        }
        // Expected in position order, with cell n asking for URL n; first-seen dedupe keeps a
        // later reload from reordering the result.
        assertEquals(expected, requestedUrls(cells));
    }

    @Test
    public void tapOnACellOpensThePagerAtThatWallpaper() {
        SecongPage grid = launchGrid();
        RecyclerView cells = grid.findViewById(R.id.rcvMain);
        // Position 4 is the fifth cell: with three columns, that is the middle of the second row.
        cells.findViewHolderForAdapterPosition(4).itemView.performClick();

        Intent opened = next(grid);
        assertEquals(WallpaerPagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("pos", -1));
        List<String> list = opened.getStringArrayListExtra("list");
        assertEquals(123, list.size());
        assertEquals(URL + "1.jpg", list.get(0));
        // Checking the first and last entries shows the list arrived neither cut short nor
        // reordered.
        assertEquals(URL + "123.jpg", list.get(122));
        ViewPager pager = launch(WallpaerPagerActivity.class, opened).findViewById(R.id.viewPager);
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void everySecondTapShowsTheInterstitialAndLoadsANewOne() {
        // Launching MainActivity first fills the static loader and ad that the grid's taps use.
        launch(MainActivity.class, new Intent());
        SecongPage grid = launchGrid();
        View cell = ((RecyclerView) grid.findViewById(R.id.rcvMain)).getChildAt(0);
        // Running totals of show logs after taps one to four: none, one, still one, then two, so
        // only every second tap shows an ad.
        int[] shownAfterTap = {0, 1, 1, 2};
        for (int tap = 0; tap < 4; tap++) {
            InterstitialAdLoader loader = MainActivity.mInterstitialAdLoader;
            cell.performClick();
            assertEquals(shownAfterTap[tap], ShadowLog.getLogsForTag("InterstitialAd").size());
            // Taps that show nothing must keep the same loader instance; taps that show an ad are
            // expected to leave a new loader in its place.
            if (tap % 2 == 0) {
                assertSame(loader, MainActivity.mInterstitialAdLoader);
            } else {
                assertNotSame(loader, MainActivity.mInterstitialAdLoader);
            }
        }
        // The first show log names the interstitial unit from resources.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg
                .contains(grid.getString(R.string.Interstitial_Ad_Unit_ID)));
    }

    @Test
    public void pagerHasAPageAUrlAndOpensAtPos() throws Exception {
        ViewPager pager = launchPager(2).findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // At pos 2, ViewPager's default offscreen limit of one creates pages 1 and 2, so 3.jpg is
        // among the first two distinct URLs.
        assertTrue(requestedUrls(2).contains(URL + "3.jpg"));

        assertEquals(0, ((ViewPager) launchPager(null).findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void backClosesThePager() {
        WallpaerPagerActivity pager = launchPager(1);
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInThePlayStore() {
        SecongPage grid = launchGrid();
        // Both screens are live at once, but next() reads each activity's own queue of started
        // intents, so the two intents never mix.
        WallpaerPagerActivity pager = launchPager(0);
        grid.findViewById(R.id.textGoMarketSecondPage).performClick();
        pager.findViewById(R.id.textButton2).performClick();
        for (Intent intent : new Intent[] {next(grid), next(pager)}) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(DEVELOPER_PAGE), intent.getData());
            assertEquals("com.android.vending", intent.getPackage());
        }
    }

    @Test
    public void privacyOpensInfoPageWithThePrivacyText() {
        SecongPage grid = launchGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent opened = next(grid);
        assertEquals(InfoPage.class.getName(), opened.getComponent().getClassName());
        TextView text = launch(InfoPage.class, opened).findViewById(R.id.textPrivacy);
        assertEquals(grid.getString(R.string.privacy_text), text.getText().toString());
    }

    @Test
    public void bannerHeightIsReservedBeforeLayoutAndTheBannerLoadsOnceAfterIt() {
        // Built without setup, so the spacer can be checked right after create, before any layout
        // pass.
        List<ActivityController<? extends Activity>> screens = Arrays.asList(
                Robolectric.buildActivity(SecongPage.class),
                Robolectric.buildActivity(WallpaerPagerActivity.class,
                        new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(URL + "1.jpg")))));
        int[] spacers = {R.id.SpaceAdsSecondPage, R.id.spaceAdFullWallpaper};
        for (int i = 0; i < 2; i++) {
            Activity activity = screens.get(i).create().get();
            BannerAdView banner = activity.findViewById(R.id.adContainerView);
            // A sticky size with width 0 already has its height, so the spacer must match the
            // banner's pixel height as soon as the screen is created.
            assertEquals(BannerAdSize.stickySize(activity, 0).getHeightInPixels(activity),
                    activity.findViewById(spacers[i]).getLayoutParams().height);
            assertEquals(0, banner.getChildCount());

            screens.get(i).start().resume().visible();
            shadowOf(getMainLooper()).idle();
            // The new layout request triggers the pass the screen waits for before loading the
            // banner; the second idle runs that pass.
            banner.requestLayout();
            shadowOf(getMainLooper()).idle();
            // Exactly one child means the banner loaded once, not once per layout pass.
            assertEquals(1, banner.getChildCount());
            assertEquals(activity.getString(R.string.Banner_Ad_Unit_ID), banner.getChildAt(0).getContentDescription());

            screens.get(i).pause().stop().destroy();
            // Destroying the screen must destroy the banner, which removes its children.
            assertEquals(0, banner.getChildCount());
        }
    }

    @Test
    public void rateDialogShowsFromTheThirdLaunch() {
        // AppRate is a process-wide singleton: forget the launches that other tests counted.
        AppRate.with(RuntimeEnvironment.getApplication()).clearSettingsParam();
        for (int launchNumber = 1; launchNumber <= 3; launchNumber++) {
            launchGrid();
            // Robolectric keeps the latest dialog across launches within one test, so null on
            // launches one and two means no dialog was created.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (launchNumber < 3) {
                assertNull(dialog);
            } else {
                assertTrue(dialog.isShowing());
            }
        }
    }

    @Test
    public void systemBarInsetsPadTheHeaderAndTheBottomFrame() {
        // A top inset of 40 and a bottom inset of 60 differ, so swapping top and bottom makes the
        // test fail.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 60)).build();
        Activity[] screens = {launchGrid(), launchPager(0)};
        int[][] views = {{R.id.textMore1, R.id.frame1}, {R.id.textMore2, R.id.frame2}};
        for (int i = 0; i < 2; i++) {
            ViewGroup content = screens[i].findViewById(android.R.id.content);
            ViewCompat.dispatchApplyWindowInsets(content.getChildAt(0), insets);
            assertEquals(40, screens[i].findViewById(views[i][0]).getPaddingTop());
            assertEquals(60, screens[i].findViewById(views[i][1]).getPaddingBottom());
        }
    }
}
