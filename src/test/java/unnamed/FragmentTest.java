/*
 * Checks the fragment package with a SavedAadhaarCardActivity as host. It covers commit order,
 * indices and return values, recreation with saved and retained fragments, a Parcel round trip of
 * the saved state, the saved-state commit guard, and instantiate with an unknown name. Each test
 * starts from a freshly set-up activity.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import red.green.aadhar.SavedAadhaarCardActivity;

@RunWith(RobolectricTestRunner.class)
public class FragmentTest {
    /**
     * Public and static, with the implicit public no-argument constructor, so instantiate can
     * build it by name.
     */
    public static class CardFragment extends Fragment {
    }

    private final ActivityController<SavedAadhaarCardActivity> controller =
            Robolectric.buildActivity(SavedAadhaarCardActivity.class).setup();

    /**
     * Fetched on each call, because recreate swaps in a new activity and manager.
     */
    private BaseActivity activity() {
        return controller.get();
    }

    private FragmentManagerImpl manager() {
        return activity().mHost.mFragmentManager;
    }

    @Test
    public void commitAddsFragmentsAndReturnsTheBackStackIndex() {
        Fragment first = new Fragment();
        Fragment card = new CardFragment();
        assertEquals(0, activity().beginFragmentTransaction().addFragment(first)
                .addFragmentWithTag(card, "card").commit());
        // The first transaction took indices 0 and 1, so this single fragment gets 2 and goes into
        // back-stack entry 1.
        assertEquals(1, activity().beginFragmentTransaction().addFragment(new Fragment()).commit());
        assertEquals(Arrays.asList(first, card), manager().mAdded.subList(0, 2));
        assertEquals("card", card.mTag);
        assertArrayEquals(new int[] {2}, manager().mBackStack.get(1).added);
    }

    @Test
    public void recreateRestoresTheFragmentsAndKeepsRetainedOnes() {
        Fragment kept = new Fragment();
        kept.setRetainInstance(true);
        Bundle args = new Bundle();
        args.putString("uid", "1");
        Fragment card = Fragment.instantiate(activity(), CardFragment.class.getName(), args);
        activity().beginFragmentTransaction().addFragment(kept).commit();
        activity().beginFragmentTransaction().addFragmentWithTag(card, "card").commit();

        // Saves the state and the retained fragment, then restores both into a new activity and
        // manager.
        controller.recreate();
        // The retained fragment returns as the same object; the other is rebuilt from its class
        // and keeps its tag, index and arguments.
        assertSame(kept, manager().mActive.get(0));
        Fragment restored = manager().mActive.get(1);
        assertNotSame(card, restored);
        assertEquals(CardFragment.class, restored.getClass());
        assertEquals("card", restored.mTag);
        assertEquals(1, restored.mIndex);
        assertEquals("1", restored.mArguments.getString("uid"));
        assertEquals(manager().mActive, manager().mAdded);
        assertArrayEquals(new int[] {1}, manager().mBackStack.get(1).added);

        Parcel parcel = Parcel.obtain();
        manager().saveAllState().writeToParcel(parcel, 0);
        // Rewinds so the read starts where the write began.
        parcel.setDataPosition(0);
        FragmentManagerState state = FragmentManagerState.CREATOR.createFromParcel(parcel);
        assertEquals("1", state.activeFragments[1].arguments.getString("uid"));
        assertTrue(state.activeFragments[0].retainInstance);
        assertArrayEquals(new int[] {0, 1}, state.addedFragments);
        assertArrayEquals(new int[] {1}, state.backStackEntries[1].added);
    }

    @Test
    public void commitAfterTheStateWasSavedThrowsUntilResumed() {
        // Saving instance state sets the manager's saved flag, so commit throws while
        // commitAllowingStateLoss still adds entry 0.
        controller.pause().saveInstanceState(new Bundle());
        FragmentTransaction transaction = activity().beginFragmentTransaction().addFragment(new Fragment());
        assertThrows(IllegalStateException.class, transaction::commit);
        assertEquals(0, transaction.commitAllowingStateLoss());
        // Resuming clears the flag, and an empty transaction then commits as entry 1.
        controller.resume();
        assertEquals(1, activity().beginFragmentTransaction().commit());
    }

    @Test
    public void instantiateOfAnUnknownClassNamesIt() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> Fragment.instantiate(activity(), "unnamed.Missing", null));
        assertTrue(e.getMessage().contains("unnamed.Missing"));
    }
}
