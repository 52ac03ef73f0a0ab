// Stand-in for the Baidu location request settings: accepted and unused, as the stand-in client finds no fix.
package com.baidu.location;

public class LocationClientOption {
    public void setCoorType(String coorType) {
    }

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
