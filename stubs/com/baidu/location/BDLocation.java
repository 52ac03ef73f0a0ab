// Stand-in for a Baidu location fix: coordinates and address parts (the stand-in client never makes one).
package com.baidu.location;

public class BDLocation {
    private String province;
    private String city;
    private String district;
    private double latitude;
    private double longitude;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
