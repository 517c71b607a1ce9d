/*
 * Describes the distribution unit, which opens DistributionActivity as its main page and can be
 * passed between components inside a Parcel. The no-argument constructor sets the launch defaults.
 * The Parcel constructor and writeToParcel must handle the same eight fields in the same order,
 * and CREATOR connects the Parcel constructor to Android's unparcelling.
 */
package cn.net.melmelor.study.units.distribution;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.melmelor.study.pdu.utils.BaseUnit;
import cn.net.melmelor.study.units.distribution.page.DistributionActivity;

public class Distribution extends BaseUnit implements Parcelable {

    /**
     * Launch defaults for this unit: no container, not the root of the stack, built synchronously,
     * and keyed "distribution". constructParam and unitDataUpdatdPack keep whatever BaseUnit gives
     * them.
     */
    public Distribution() {
        this.containerKey = null;
        this.rootstack = false;
        this.animat = true;//以动画方式启动当前单元
        this.construct = "Local";//从本地合成结构数据
        this.constructMode = "Sync";
        this.unitKey = "distribution";
    }

    @Override
    protected Class<?> getMainPage() {
        return DistributionActivity.class;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering one side alone would
     * shift every later value into the wrong field.
     */
    protected Distribution(Parcel in) {
        this.unitKey = in.readString();
        this.containerKey = in.readString();
        // Booleans travel as a single byte, and any nonzero byte reads back as true.
        this.rootstack = in.readByte() != 0;
        this.animat = in.readByte() != 0;
        this.construct = in.readString();
        this.constructParam = in.readString();
        this.constructMode = in.readString();
        this.unitDataUpdatdPack = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unitKey);
        dest.writeString(this.containerKey);
        dest.writeByte((byte) (this.rootstack ? 1 : 0));
        dest.writeByte((byte) (this.animat ? 1 : 0));
        dest.writeString(this.construct);
        dest.writeString(this.constructParam);
        dest.writeString(this.constructMode);
        dest.writeString(this.unitDataUpdatdPack);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR so Android can rebuild Distribution objects and
     * arrays from a Parcel.
     */
    public static final Creator<Distribution> CREATOR = new Creator<Distribution>() {
        @Override
        public Distribution createFromParcel(Parcel in) {
            return new Distribution(in);
        }

        @Override
        public Distribution[] newArray(int size) {
            return new Distribution[size];
        }
    };
}
