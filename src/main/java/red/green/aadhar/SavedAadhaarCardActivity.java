/*
 * Shows the cards that CardStorage keeps as a JSON array string in a list, or a "no saved card"
 * view when that string is empty or parses to an empty array. onCreate starts loading an
 * interstitial and a banner, then turns each array element into a JSONObject for CardListAdapter.
 * removeCard rewrites the stored array without a given uid. Leaving the screen always goes through
 * onBackPressed, which shows a loaded interstitial before finishing. The banner's pause, resume
 * and destroy calls follow the activity's own lifecycle.
 */
package red.green.aadhar;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.CardListAdapter;
import unnamed.CardStorage;

public class SavedAadhaarCardActivity extends BaseActivity {

    private CardStorage cardStorage;
    private JSONArray savedCardsArray;
    private ArrayList<JSONObject> cards;
    private TextView noCardsView;
    private ListView listView;

    InterstitialAd interstitialAd;

    private AdView adView;

    /**
     * Builds a new interstitial on each call, because it runs once on create and again after an ad
     * is closed; the unit id comes from a string resource and the request flags one device as a
     * test device.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_full));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        getSupportActionBar().hide();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_saved_aadhaar_card);

        loadInterstitialAd();

        // The banner stays hidden until its listener reports a load; the listener is set before
        // loadAd so it is in place when the load completes.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        adView.loadAd(adRequest);

        noCardsView = findViewById(R.id.tv_no_saved_card);
        listView = findViewById(R.id.lv_saved_card_list);

        cardStorage = new CardStorage(SavedAadhaarCardActivity.this);
        // An empty string goes to the else branch and shows the empty view without parsing; a
        // non-empty string that fails to parse is only logged, so both views keep their layout
        // visibility.
        String saved_cards = cardStorage.getSavedCards();

        if (saved_cards.length() > 0) {
            try {
                savedCardsArray = new JSONArray(saved_cards);
                if (savedCardsArray.length() < 1) {
                    noCardsView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    // Each element is copied into the list, so a three-card array gives three
                    // rows; a non-object element throws JSONException before the adapter is set.
                    cards = new ArrayList<JSONObject>();
                    for (int i = 0; i < savedCardsArray.length(); i++) {
                        cards.add(savedCardsArray.getJSONObject(i));
                    }

                    CardListAdapter cardListAdapter = new CardListAdapter(SavedAadhaarCardActivity.this, cards);
                    listView.setAdapter(cardListAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            noCardsView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

    }

    // Drops every stored card with the given uid and saves the remaining list
    public void removeCard(String uid){
        String savedCards = cardStorage.getSavedCards();
        if(savedCards.length() > 0) {
            try {
                // Filters by building a new array rather than removing in place, so every entry
                // whose "uid" matches is dropped, duplicates included; an entry without "uid"
                // throws and nothing is saved.
                JSONArray oldCards =  new JSONArray(savedCards);
                JSONArray allCards = new JSONArray();
                for(int i=0; i<oldCards.length(); i++) {
                    if(!uid.equals(oldCards.getJSONObject(i).getString("uid"))){
                        allCards.put(oldCards.getJSONObject(i));
                    }
                }
                cardStorage.setSavedCards(allCards.toString());
                // Only a list that is now empty switches the screen to the empty view.
                if(allCards.length() < 1){
                    noCardsView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes through onBackPressed so this button gets the same interstitial-then-finish behaviour
     * as the back key.
     */
    public void showHome(View view){
        SavedAadhaarCardActivity.this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With an ad ready, finishing waits until the ad is closed, and the close listener also
        // starts loading the next one; otherwise the activity finishes at once.
        if(interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd();
                    SavedAadhaarCardActivity.this.finish();
                }
            });
            interstitialAd.show();
        } else {
            SavedAadhaarCardActivity.this.finish();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
