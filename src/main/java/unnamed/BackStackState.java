/*
 * Holds the active-list indices that one committed transaction added, and writes them to or reads
 * them from a Parcel, so a back-stack entry survives in saved instance state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable back-stack entry: the indices of the fragments that its transaction added.
 */
final class BackStackState implements Parcelable {
    final int[] added;

    public BackStackState(int[] added) {
        this.added = added;
    }

    public BackStackState(Parcel in) {
        added = in.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(added);
    }

    /**
     * Parcelable needs this static CREATOR, which reads back through the Parcel constructor in the
     * order writeToParcel wrote.
     */
    public static final Parcelable.Creator<BackStackState> CREATOR
            = new Parcelable.Creator<BackStackState>() {
        public BackStackState createFromParcel(Parcel in) {
            return new BackStackState(in);
        }

        public BackStackState[] newArray(int size) {
            return new BackStackState[size];
        }
    };
}
