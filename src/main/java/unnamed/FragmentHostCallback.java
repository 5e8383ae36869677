package unnamed;

import android.content.Context;

/**
 * The host of a fragment manager: its context, and the manager that it owns.
 */
public class FragmentHostCallback {
    private final Context mContext;
    /**
     * This is built in a field initializer, so the manager exists before the constructor sets
     * mContext.
     */
    final FragmentManagerImpl mFragmentManager = new FragmentManagerImpl(this);

    FragmentHostCallback(Context context) {
        mContext = context;
    }

    Context getContext() {
        return mContext;
    }
}
