/*
 * Captures one fragment's class name, index, ids, tag, arguments and retain, detached and hidden
 * flags so they can be parcelled and later turned back into a live fragment. One constructor
 * copies them from a Fragment, the other reads them from a Parcel in writeToParcel's order.
 * instantiate creates the fragment once, caches it, and reapplies the saved values.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

final class FragmentState implements Parcelable {
    final String className;
    final int index;
    final boolean fromLayout;
    final int fragmentId;
    final int containerId;
    final String tag;
    final boolean retainInstance;
    final boolean detached;
    final Bundle arguments;
    final boolean hidden;
    /**
     * Not final and not set by the Fragment constructor; it is filled from a Parcel or by outside
     * code, and instantiate passes it on only when non-null.
     */
    Bundle savedFragmentState;

    /**
     * Cache for instantiate: once set, later calls return this same fragment.
     */
    Fragment fragment;

    public FragmentState(Fragment frag) {
        className = frag.getClass().getName();
        index = frag.mIndex;
        fromLayout = frag.mFromLayout;
        fragmentId = frag.mFragmentId;
        containerId = frag.mContainerId;
        tag = frag.mTag;
        retainInstance = frag.mRetainInstance;
        detached = frag.mDetached;
        arguments = frag.mArguments;
        hidden = frag.mHidden;
    }

    public FragmentState(Parcel in) {
        className = in.readString();
        index = in.readInt();
        // Booleans travel as ints, written as 1 or 0; on reading, any non-zero value becomes true.
        fromLayout = in.readInt() != 0;
        fragmentId = in.readInt();
        containerId = in.readInt();
        tag = in.readString();
        retainInstance = in.readInt() != 0;
        detached = in.readInt() != 0;
        arguments = in.readBundle();
        hidden = in.readInt() != 0;
        savedFragmentState = in.readBundle();
    }

    /**
     * The first call builds the fragment by class name with the saved arguments and copies back
     * every saved field; later calls skip creation but still replace mChildNonConfig, so it
     * reflects the latest call.
     */
    public Fragment instantiate(FragmentHostCallback host, Fragment parent,
                               FragmentNonConfig childNonConfig) {
        if (fragment == null) {
            final Context context = host.getContext();
            if (arguments != null) {
                // Giving the bundles the context's class loader before use lets them unparcel the
                // app's own classes.
                arguments.setClassLoader(context.getClassLoader());
            }

            fragment = Fragment.instantiate(context, className,
                    arguments);

            if (savedFragmentState != null) {
                savedFragmentState.setClassLoader(context.getClassLoader());
                fragment.mSavedFragmentState = savedFragmentState;
            }
            fragment.setIndex(index, parent);
            fragment.mFromLayout = fromLayout;
            // Marks the fragment as rebuilt from saved state rather than newly created.
            fragment.mRestored = true;
            fragment.mFragmentId = fragmentId;
            fragment.mContainerId = containerId;
            fragment.mTag = tag;
            fragment.mRetainInstance = retainInstance;
            fragment.mDetached = detached;
            fragment.mHidden = hidden;
            fragment.mFragmentManager = host.mFragmentManager;

            if (FragmentManagerImpl.DEBUG) Log.v("FragmentManager",
                    "Instantiated fragment " + fragment);
        }
        fragment.mChildNonConfig = childNonConfig;
        return fragment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeInt(index);
        dest.writeInt(fromLayout ? 1 : 0);
        dest.writeInt(fragmentId);
        dest.writeInt(containerId);
        dest.writeString(tag);
        dest.writeInt(retainInstance ? 1 : 0);
        dest.writeInt(detached ? 1 : 0);
        dest.writeBundle(arguments);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeBundle(savedFragmentState);
    }

    public static final Parcelable.Creator<FragmentState> CREATOR
            = new Parcelable.Creator<FragmentState>() {
        public FragmentState createFromParcel(Parcel in) {
            return new FragmentState(in);
        }

        public FragmentState[] newArray(int size) {
            return new FragmentState[size];
        }
    };
}
