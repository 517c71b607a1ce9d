/*
 * Describes the exam unit. The no-arg constructor fixes how the unit opens and how its data is
 * assembled. getMainPage picks the page to show from the "page" key of constructParam. The Parcel
 * methods carry all eight unit fields, in one fixed order, into the intent extra "unit", and the
 * page reads them back through CREATOR.
 */
package cn.net.melmelor.study.units.exam_doexam;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.melmelor.study.pdu.utils.BaseUnit;
import cn.net.melmelor.study.units.exam_doexam.page.activity.ExamActivity;
import cn.net.melmelor.study.units.exam_doexam.page.activity.ExamCoverActivity;
import cn.net.melmelor.study.units.exam_doexam.page.activity.ExamParseActivity;
import cn.net.melmelor.study.utils.JsonUtil;

/**
 * 单元主类
 */
public class Exam_doexam extends BaseUnit {
    /**
     * Pdu.cmd openUnit creates this by reflection through the no-arg constructor and only then
     * sets constructParam, so constructParam stays null unless the command supplies one.
     */
    public Exam_doexam() {
        this.containerKey = null;//类型装入哪个容器
        this.rootstack = false;//当rootstack为true时，赋值unitKey单元为栈底单元并启动
        this.animat = true;//单元启动时启动默认动画
        // With "Local", constructUnitData reads assets/unitdata/exam_doexam.json once and returns
        // before any server request, so constructMode changes nothing for this unit.
        this.construct = "Local";//单元UnitData装配方式, 本地装配
        this.constructMode = "Sync";//装配同步还是异步， 同步
        this.unitKey = "exam_doexam";//单元类型(配置数据中的单元key)
    }

    /**
     * open calls this after openUnit has set constructParam. For example, {"page":"parse"} gives
     * ExamParseActivity, and a missing or unknown page gives the cover.
     */
    @Override
    protected Class<?> getMainPage() {
        //根据传递的参数判定加载的页面: cover 封面, exam 考试, parse 解析
        String page = JsonUtil.toJSONObject(constructParam).getString("page");
        if ("exam".equals(page)) {
            return ExamActivity.class;
        } else if ("parse".equals(page)) {
            return ExamParseActivity.class;
        } else {
            return ExamCoverActivity.class;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base writes nothing, so unitKey is the first value in the Parcel, and super(in)
        // likewise reads nothing.
        super.writeToParcel(dest, flags);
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
     * Reads are positional, so this order must match writeToParcel; swapping one pair shifts every
     * later field. Any nonzero byte reads back as true.
     */
    protected Exam_doexam(Parcel in) {
        super(in);
        this.unitKey = in.readString();
        this.containerKey = in.readString();
        this.rootstack = in.readByte() != 0;
        this.animat = in.readByte() != 0;
        this.construct = in.readString();
        this.constructParam = in.readString();
        this.constructMode = in.readString();
        this.unitDataUpdatdPack = in.readString();
    }

    /**
     * BaseActivity's getParcelableExtra("unit") rebuilds the unit from the Parcel through this
     * creator.
     */
    public static final Parcelable.Creator<Exam_doexam> CREATOR = new Parcelable.Creator<Exam_doexam>() {
        @Override
        public Exam_doexam createFromParcel(Parcel source) {
            return new Exam_doexam(source);
        }

        @Override
        public Exam_doexam[] newArray(int size) {
            return new Exam_doexam[size];
        }
    };
}
