/*
 * Parcelable snapshot of a fragment manager: saved active fragments, an int array for the added
 * ones, and back stack entries. CREATOR lets a Parcel rebuild one object or an array of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class FragmentManagerState implements Parcelable {
    FragmentState[] activeFragments;
    int[] addedFragments;
    BackStackState[] backStackEntries;

    public FragmentManagerState() {
    }

    /**
     * Reads the three fields in exactly the order writeToParcel writes them, since a Parcel
     * carries no field names.
     */
    public FragmentManagerState(Parcel in) {
        activeFragments = in.createTypedArray(FragmentState.CREATOR);
        addedFragments = in.createIntArray();
        backStackEntries = in.createTypedArray(BackStackState.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(activeFragments, flags);
        dest.writeIntArray(addedFragments);
        dest.writeTypedArray(backStackEntries, flags);
    }

    public static final Parcelable.Creator<FragmentManagerState> CREATOR
            = new Parcelable.Creator<FragmentManagerState>() {
        public FragmentManagerState createFromParcel(Parcel in) {
            return new FragmentManagerState(in);
        }

        public FragmentManagerState[] newArray(int size) {
            return new FragmentManagerState[size];
        }
    };
}
