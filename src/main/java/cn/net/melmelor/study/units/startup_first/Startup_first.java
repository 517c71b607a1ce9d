/*
 * Describes the app's start-up unit: the no-argument constructor sets its configuration so it
 * becomes the stack root with the default animation and has its unit data assembled by the server
 * asynchronously. getMainPage names the activity to show, open only passes through to the base
 * class, and the Parcelable members let the unit travel through a Parcel.
 */
package cn.net.melmelor.study.units.startup_first;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import cn.net.melmelor.study.pdu.utils.BaseUnit;
import cn.net.melmelor.study.units.startup_first.page.StartupFirstActivity;

/**
 * app启动单元
 */
public class Startup_first extends BaseUnit implements Parcelable {
    @SuppressWarnings("all") public Startup_first(){
        super();
        this.containerKey = null;//类型装入哪个容器
        this.rootstack  = true;//当rootstack为true时，赋值unitKey单元为栈底单元并启动
        this.animat  = true;//单元启动时启动默认动画
        this.construct = "Server";//单元UnitData装配方式, 服务器装配
        this.constructMode = "Async";//服务器装配同步还是异步， 异步
        this.unitKey = "startup_first";//单元类型(配置数据中的单元key)
    }

    public void open(String options, Activity spawn){
        super.open(options, spawn);
    }

    public Class<?> getMainPage() {
        return StartupFirstActivity.class;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight fields in a fixed order; the Parcel constructor must read them back in
        // exactly this order, and each boolean travels as one byte, 1 for true and 0 for false.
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
     * Restores the fields in the same sequence writeToParcel used; with no explicit super call,
     * any other base-class state comes from the base no-argument constructor.
     */
    protected Startup_first(Parcel in) {
        this.unitKey = in.readString();
        this.containerKey = in.readString();
        // Any non-zero byte reads back as true.
        this.rootstack = in.readByte() != 0;
        this.animat = in.readByte() != 0;
        this.construct = in.readString();
        this.constructParam = in.readString();
        this.constructMode = in.readString();
        this.unitDataUpdatdPack = in.readString();
    }

    /**
     * Lets the platform rebuild instances and arrays from a Parcel through the Parcel constructor.
     */
    public static final Creator<Startup_first> CREATOR = new Creator<Startup_first>() {
        @Override
        public Startup_first createFromParcel(Parcel source) {
            return new Startup_first(source);
        }

        @Override
        public Startup_first[] newArray(int size) {
            return new Startup_first[size];
        }
    };
}
