/*
 * Describes the web view unit, which opens UserWebviewActivity. Pdu.cmd creates it by reflection
 * from unitKey "user_webview", and open passes it to the page in the intent extra "unit". The page
 * rebuilds it through CREATOR, and the Parcel methods keep its eight fields in one order.
 */
package cn.net.melmelor.study.units.user_webview;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.melmelor.study.pdu.utils.BaseUnit;
import cn.net.melmelor.study.units.user_webview.page.UserWebviewActivity;

/**
 * Unit descriptor that opens UserWebviewActivity. It is passed between components as a Parcelable.
 */
public class User_webview extends BaseUnit implements Parcelable {
    public User_webview() {
        containerKey = null;
        rootstack = false;
        // With rootstack false, no task-clearing flags are added. With animat true, the default
        // transition plays, because open cancels it only when animat is false.
        animat = true;

        // With "Local", constructUnitData reads assets/unitdata/user_webview.json and makes no
        // server request. A missing asset gives onConstructUnitData an empty string rather than an
        // error.
        construct = "Local";
        constructMode = "Sync";
        unitKey = "user_webview";
    }

    @Override
    public Class<?> getMainPage() {
        return UserWebviewActivity.class;
    }


    //---------------------------- parcelable support start ------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in User_webview(Parcel) field for field. Change
        // both together.
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        dest.writeByte(this.rootstack ? (byte) 1 : (byte) 0);
        dest.writeByte(this.animat ? (byte) 1 : (byte) 0);
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        dest.writeString(this.unitDataUpdatdPack);
    }

    /**
     * Mirrors writeToParcel: two strings, two bytes, then four strings, in the same sequence, so a
     * change to either side must be made to both.
     */
    protected User_webview(Parcel in) {
        unitKey = in.readString();
        containerKey = in.readString();
        rootstack = in.readByte() != 0;
        animat = in.readByte() != 0;
        construct = in.readString();
        constructParam = in.readString();
        constructMode = in.readString();
        unitDataUpdatdPack = in.readString();
    }

    public static final Parcelable.Creator<User_webview> CREATOR = new Parcelable.Creator<User_webview>() {
        @Override
        public User_webview createFromParcel(Parcel source) {
            return new User_webview(source);
        }

        @Override
        public User_webview[] newArray(int size) {
            return new User_webview[size];
        }
    };

}
