/*
 * Owns one host's fragments in three lists and converts them to and from a FragmentManagerState.
 * Transactions append to all three. saveAllState snapshots them and sets mStateSaved.
 * retainNonConfig picks the fragments that ask to be retained, and restoreAllState rebuilds the
 * lists from a snapshot plus those retained objects.
 */
package unnamed;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps the active fragments (a fragment's index is its place there), the added ones and the back
 * stack, and saves and restores them as a FragmentManagerState.
 */
final class FragmentManagerImpl {
    static final boolean DEBUG = false;

    final FragmentHostCallback mHost;
    final ArrayList<Fragment> mActive = new ArrayList<>();
    /**
     * The same objects as in mActive, in commit order; they are saved as indices.
     */
    final ArrayList<Fragment> mAdded = new ArrayList<>();
    final ArrayList<BackStackState> mBackStack = new ArrayList<>();
    boolean mStateSaved;

    FragmentManagerImpl(FragmentHostCallback host) {
        mHost = host;
    }

    FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    Parcelable saveAllState() {
        mStateSaved = true;
        FragmentManagerState fms = new FragmentManagerState();
        fms.activeFragments = new FragmentState[mActive.size()];
        for (int i = 0; i < fms.activeFragments.length; i++) {
            fms.activeFragments[i] = new FragmentState(mActive.get(i));
        }
        fms.addedFragments = new int[mAdded.size()];
        for (int i = 0; i < fms.addedFragments.length; i++) {
            // Fragments are stored by index, not by object: with active [A, B] and both added,
            // this writes {0, 1}.
            fms.addedFragments[i] = mAdded.get(i).mIndex;
        }
        fms.backStackEntries = mBackStack.toArray(new BackStackState[0]);
        return fms;
    }

    void restoreAllState(Parcelable state, FragmentNonConfig nonConfig) {
        FragmentManagerState fms = (FragmentManagerState) state;
        if (nonConfig != null) {
            // Each retained object is put into its own slot before the rebuild, so it returns as
            // the same instance, which FragmentTest checks.
            for (Fragment f : nonConfig.getFragments()) {
                fms.activeFragments[f.mIndex].fragment = f;
            }
        }
        for (FragmentState fs : fms.activeFragments) {
            mActive.add(fs.instantiate(mHost, null, null));
        }
        // This runs after mActive is filled, because each saved index is resolved against it.
        for (int index : fms.addedFragments) {
            mAdded.add(mActive.get(index));
        }
        mBackStack.addAll(Arrays.asList(fms.backStackEntries));
    }

    FragmentNonConfig retainNonConfig() {
        ArrayList<Fragment> retained = new ArrayList<>();
        for (Fragment f : mActive) {
            if (f.mRetainInstance) {
                retained.add(f);
            }
        }
        // Null when nothing is retained, so the next onCreate skips that step.
        return retained.isEmpty() ? null : new FragmentNonConfig(retained, null);
    }
}
