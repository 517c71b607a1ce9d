// Stand-in for com.baidu.location.LocationClientOption (not served): the options the app sets.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    /**
     * Of these settings, the stub LocationClient reads only needAddress; the rest are stored but
     * change nothing, unlike in the Baidu SDK, whose client locates by them.
     */
    public LocationMode mode;
    public String coorType;
    public boolean needAddress;
    public boolean openGps;
    public boolean ignoreKillProcess;
    public boolean enableSimulateGps;

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }
}
