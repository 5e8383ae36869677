package red.green.aadhar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The screen that Splash opens. Its one button opens the saved cards.
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    /**
     * The layout wires this click with no listener in code, so it must stay public and take one
     * View.
     */
    public void showSavedCards(View view) {
        startActivity(new Intent(HomeActivity.this, SavedAadhaarCardActivity.class));
    }
}
