/*
 * Drives the app's screens in Robolectric: Splash to Home, Home to the saved cards, and the
 * saved-cards list with its remove buttons and ads. Cards are written into the same CardStorage
 * the app reads before a screen is set up. The ad classes here report a load, and report a show as
 * a close, by posting to the main looper, so the tests call idle to deliver those callbacks.
 */
package red.green.aadhar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardStorage;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Built on the test application's context, so it reads and writes the preferences the
     * activities use.
     */
    private final CardStorage storage = new CardStorage(RuntimeEnvironment.getApplication());

    private static String started(Activity activity) {
        // The class name of the activity the given one asked to start, taken from Robolectric's
        // shadow.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The store is written before setup so the new screen starts with exactly these cards.
     */
    private SavedAadhaarCardActivity open(String stored) {
        storage.setSavedCards(stored);
        return Robolectric.setupActivity(SavedAadhaarCardActivity.class);
    }

    /**
     * Checks that exactly one of the no-cards text and the list is visible, as shown says.
     */
    private static void assertNoCards(Activity activity, boolean shown) {
        assertEquals(shown, activity.findViewById(R.id.tv_no_saved_card).isShown());
        assertEquals(!shown, activity.findViewById(R.id.lv_saved_card_list).isShown());
    }

    @Test
    public void splashShowsNativeAdAndSkipOpensHome() {
        Splash splash = Robolectric.setupActivity(Splash.class);
        LinearLayout container = splash.findViewById(R.id.native_ad_container);
        assertTrue(container.getChildAt(0) instanceof NativeExpressAdView);
        splash.findViewById(R.id.skip).performClick();
        assertEquals(HomeActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeOpensSavedCards() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.saved_cards).performClick();
        assertEquals(SavedAadhaarCardActivity.class.getName(), started(home));
    }

    @Test
    public void savedCardsShowRowsOrNoCardsText() {
        // With nothing stored and with an empty array, the text shows; with any element, even a
        // bare number, the list shows.
        assertNoCards(Robolectric.setupActivity(SavedAadhaarCardActivity.class), true);
        assertNoCards(open("[]"), true);
        assertNoCards(open("[1]"), false);
        ListView list = open("[{\"uid\":\"1\"},{\"uid\":\"2\"}]").findViewById(R.id.lv_saved_card_list);
        assertEquals(2, list.getChildCount());
        // Row order follows the stored array, so the second row shows uid 2.
        assertEquals("2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_uid)).getText().toString());
        assertNoCards((Activity) list.getContext(), false);
    }

    @Test
    public void removeDropsTheRowAndTheStoredCard() {
        SavedAadhaarCardActivity activity = open("[{\"uid\":\"1\"},{\"uid\":\"2\"}]");
        ListView list = activity.findViewById(R.id.lv_saved_card_list);
        list.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        // Runs the posted main-looper work before the rows are counted.
        idle();
        assertEquals(1, list.getChildCount());
        assertEquals("[{\"uid\":\"2\"}]", storage.getSavedCards());
        assertNoCards(activity, false);
        list.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        assertEquals("[]", storage.getSavedCards());
        assertNoCards(activity, true);

        // A card without a uid is stored next to the card with uid 1; after the first row is
        // removed, the stored text is expected to be unchanged.
        String noUid = "[{\"uid\":\"1\"},{\"name\":\"x\"}]";
        list = open(noUid).findViewById(R.id.lv_saved_card_list);
        list.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        assertEquals(noUid, storage.getSavedCards());
    }

    @Test
    public void leaveFinishesAtOnceOrWhenTheInterstitialCloses() {
        // The activity is only created, so the interstitial's posted load has not arrived and
        // leaving finishes at once.
        SavedAadhaarCardActivity activity =
                Robolectric.buildActivity(SavedAadhaarCardActivity.class).create().get();
        activity.findViewById(R.id.home).performClick();
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(SavedAadhaarCardActivity.class);
        // After full setup the interstitial is loaded, so back shows it and finishing waits for
        // its close, which idle delivers; a fresh interstitial then replaces the one shown.
        InterstitialAd shown = activity.interstitialAd;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
        assertNotSame(shown, activity.interstitialAd);
    }

    @Test
    public void bannerShowsOnceItsAdLoads() {
        View banner = Robolectric.buildActivity(SavedAadhaarCardActivity.class).create().get()
                .findViewById(R.id.adView);
        // The banner stays hidden until its posted load arrives.
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
