/*
 * Carries a fragment's state fields and builds a fragment from its class name and arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A fragment as the manager keeps it. Subclasses need a public no-argument constructor, since
 * instantiate rebuilds them by class name.
 */
public class Fragment {
    /**
     * Stays -1 until a commit sets it to the fragment's place in the manager's active list.
     */
    int mIndex = -1;
    boolean mFromLayout;
    int mFragmentId;
    int mContainerId;
    String mTag;
    /**
     * Read by retainNonConfig to choose what crosses recreation.
     */
    boolean mRetainInstance;
    boolean mDetached;
    Bundle mArguments;
    boolean mHidden;
    Bundle mSavedFragmentState;
    boolean mRestored;
    FragmentManagerImpl mFragmentManager;
    FragmentNonConfig mChildNonConfig;

    final void setIndex(int index, Fragment parent) {
        mIndex = index;
    }

    public void setRetainInstance(boolean retain) {
        mRetainInstance = retain;
    }

    /**
     * Loads the class through the context's class loader and calls its public no-argument
     * constructor. Any reflective failure, such as an unknown name, becomes a RuntimeException
     * naming the class; a class that is not a Fragment fails at the cast instead.
     */
    public static Fragment instantiate(Context context, String className, Bundle args) {
        try {
            Fragment fragment = (Fragment) context.getClassLoader().loadClass(className)
                    .getConstructor().newInstance();
            fragment.mArguments = args;
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
