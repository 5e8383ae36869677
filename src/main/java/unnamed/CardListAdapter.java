/*
 * Shows card JSON objects one card_row each, with the card's uid as the text and a remove button.
 * The button takes the card out of the adapter and asks the hosting SavedAadhaarCardActivity to
 * drop it from storage.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

import red.green.aadhar.R;
import red.green.aadhar.SavedAadhaarCardActivity;

/**
 * One row a card: its uid and a remove button, which drops the row and the stored card.
 */
public class CardListAdapter extends ArrayAdapter<JSONObject> {

    public CardListAdapter(Context context, ArrayList<JSONObject> cards) {
        super(context, R.layout.card_row, R.id.tv_uid, cards);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final JSONObject card = getItem(position);
        ((TextView) row.findViewById(R.id.tv_uid)).setText(card.optString("uid"));
        // Set again on every call because rows are recycled; it captures this position's card, and
        // getContext must be a SavedAadhaarCardActivity or the cast fails.
        row.findViewById(R.id.btn_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(card);
                ((SavedAadhaarCardActivity) getContext()).removeCard(card.optString("uid"));
            }
        });
        return row;
    }
}
