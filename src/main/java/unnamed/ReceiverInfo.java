package unnamed;

import java.io.Serializable;

/**
 * One saved delivery address: the region ids picked in the city picker, the street, the contact
 * and whether it is the default one. Text fields are never null.
 */
public class ReceiverInfo implements Serializable {

    public int id;
    public int province;
    public int city;
    public int district;
    public String provinceName = "";
    public String cityName = "";
    public String districtName = "";
    public String address = "";
    public String fullAddress = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public String postCode = "";
    public boolean isDefault;

    /**
     * An empty address to fill in: every id is 0, every text is "" and it is not the default.
     */
    public ReceiverInfo() {
    }

    public ReceiverInfo(JsonNode node) {
        id = node.getInt("ID");
        // Region ids and their names are read from separate keys and kept as given.
        province = node.getInt("Province");
        city = node.getInt("City");
        district = node.getInt("District");
        provinceName = node.getString("ProvinceName");
        cityName = node.getString("CityName");
        districtName = node.getString("DistrictName");
        address = node.getString("Address");
        fullAddress = node.getString("FullAddress");
        receiverName = node.getString("ReceiverName");
        mobileNumber = node.getString("MobileNumber");
        areaCode = node.getString("AreaCode");
        phoneNumber = node.getString("PhoneNumber");
        phoneExt = node.getString("PhoneExt");
        postCode = node.getString("PostCode");
        isDefault = node.getBoolean("IsDefault");
    }
}
