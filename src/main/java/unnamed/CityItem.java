package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A region: a province, city or district. */
public class CityItem implements Parcelable, Serializable {

    public int id;
    public String name;

    public CityItem(JsonNode node) {
        id = node.getInt("ID");
        name = node.getString("Name");
    }

    /**
     * Reads the fields in the order writeToParcel writes them, id then name. The two methods must
     * change together.
     */
    private CityItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a CityItem from a Parcel.
     */
    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            return new CityItem(in);
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
