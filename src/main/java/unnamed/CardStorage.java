package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the saved cards as one JSON array string in the app's SharedPreferences.
 */
public class CardStorage {

    private final SharedPreferences preferences;

    public CardStorage(Context context) {
        preferences = context.getSharedPreferences("cards", Context.MODE_PRIVATE);
    }

    public String getSavedCards() {
        // This gives an empty string, not "[]", when nothing has been saved yet.
        return preferences.getString("saved_cards", "");
    }

    public void setSavedCards(String savedCards) {
        // apply writes to disk later, but the next getString already sees the new value.
        preferences.edit().putString("saved_cards", savedCards).apply();
    }
}
