package cn.net.melmelor.study.pdu.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A unit: one screen, how its data is assembled, and the page that shows it. Opening a unit hands
 * it to its page in the intent extra "unit".
 */
public abstract class BaseUnit implements Parcelable {
    public String unitKey;
    public String containerKey;
    public boolean rootstack;
    public boolean animat;
    public String construct;
    public String constructParam;
    public String constructMode;
    public String unitDataUpdatdPack;

    public BaseUnit() {
    }

    /** Each unit reads its own fields; the base keeps no state of its own in the Parcel. */
    protected BaseUnit(Parcel in) {
    }

    protected abstract Class<?> getMainPage();

    public void open(String options, Activity spawn) {
        Intent intent = new Intent(spawn, getMainPage());
        intent.putExtra("unit", this);
        if (rootstack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        spawn.startActivity(intent);
        if (!animat) {
            spawn.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
