/*
 * Starts Splash under Robolectric and prints its visible view tree depth first: the text of each
 * TextView, otherwise the resource name of each view that has an id.
 */
package red.green.aadhar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches Splash as Android would and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        print(Robolectric.setupActivity(Splash.class).getWindow().getDecorView());
    }

    private void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews, so they print their label rather than their id name.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()));
        }
        // The instanceof test in the condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
