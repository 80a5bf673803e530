package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture: type 1 is a photo of the device's media store by its id, type 3 the cell that
 * adds pictures; with its upload progress and whether it may be removed.
 */
public final class PicEntry implements Parcelable {

    public int id;
    public int type;
    public int progress;
    /**
     * Starts at 1, so an entry can be removed unless this is set otherwise.
     */
    public int deletable = 1;

    public PicEntry(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(type);
        out.writeInt(progress);
        out.writeInt(deletable);
    }

    public static final Parcelable.Creator<PicEntry> CREATOR = new Parcelable.Creator<PicEntry>() {
        public PicEntry createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so id is read before type, matching the
            // write.
            PicEntry entry = new PicEntry(in.readInt(), in.readInt());
            entry.progress = in.readInt();
            entry.deletable = in.readInt();
            return entry;
        }

        public PicEntry[] newArray(int size) {
            return new PicEntry[size];
        }
    };
}
