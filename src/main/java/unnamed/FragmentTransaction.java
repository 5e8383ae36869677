/*
 * Abstract transaction that adds fragments, with or without a tag, and commits them, returning an
 * int.
 */
package unnamed;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction addFragment(Fragment fragment);

    public abstract FragmentTransaction addFragmentWithTag(Fragment fragment, String tag);

    public abstract int commit();

    public abstract int commitAllowingStateLoss();
}
