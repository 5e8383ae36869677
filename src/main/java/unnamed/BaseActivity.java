/*
 * Gives each activity its own fragment manager and ties it to the activity lifecycle. The
 * manager's state goes into the saved Bundle, and its retained fragments cross recreation as the
 * non-configuration instance. onCreate hands both to the new manager. onResume clears the
 * saved-state flag that blocks commit.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts the fragment package: its manager's state is saved, retained and restored with the
 * activity's.
 */
public class BaseActivity extends Activity {
    static final String FRAGMENTS_TAG = "fragments";

    final FragmentHostCallback mHost = new FragmentHostCallback(this);

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated activity has saved state; the non-config object is null when no
        // fragment was retained.
        if (savedInstanceState != null) {
            mHost.mFragmentManager.restoreAllState(savedInstanceState.getParcelable(FRAGMENTS_TAG),
                    (FragmentNonConfig) getLastNonConfigurationInstance());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHost.mFragmentManager.mStateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Calling saveAllState here is what sets mStateSaved.
        outState.putParcelable(FRAGMENTS_TAG, mHost.mFragmentManager.saveAllState());
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return mHost.mFragmentManager.retainNonConfig();
    }

    public FragmentTransaction beginFragmentTransaction() {
        return mHost.mFragmentManager.beginTransaction();
    }
}
