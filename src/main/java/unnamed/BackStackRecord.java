/*
 * Collects fragments for one transaction and, on commit, registers them with FragmentManagerImpl.
 * Each fragment goes into the manager's active and added lists, and the transaction's indices
 * become one new back-stack entry. commit refuses once the manager's state is saved;
 * commitAllowingStateLoss skips that check.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The transaction that FragmentManagerImpl hands out.
 */
final class BackStackRecord extends FragmentTransaction {
    private final FragmentManagerImpl mManager;
    /**
     * Fragments in the order they were added; none reach the manager until a commit.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    BackStackRecord(FragmentManagerImpl manager) {
        mManager = manager;
    }

    @Override
    public FragmentTransaction addFragment(Fragment fragment) {
        mFragments.add(fragment);
        return this;
    }

    @Override
    public FragmentTransaction addFragmentWithTag(Fragment fragment, String tag) {
        fragment.mTag = tag;
        return addFragment(fragment);
    }

    @Override
    public int commit() {
        // mStateSaved is set by saveAllState and cleared by BaseActivity.onResume, so a commit
        // between those two throws.
        if (mManager.mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        return commitAllowingStateLoss();
    }

    @Override
    public int commitAllowingStateLoss() {
        int[] added = new int[mFragments.size()];
        for (int i = 0; i < added.length; i++) {
            Fragment fragment = mFragments.get(i);
            // The index is the active list's size before the add, so it equals the fragment's
            // place there: with two fragments already active, the next one gets 2.
            fragment.setIndex(mManager.mActive.size(), null);
            mManager.mActive.add(fragment);
            mManager.mAdded.add(fragment);
            added[i] = fragment.mIndex;
        }
        mManager.mBackStack.add(new BackStackState(added));
        // A transaction with no fragments still adds an empty entry and returns its place.
        return mManager.mBackStack.size() - 1;
    }
}
