/*
 * Keeps the application context for static access and loads the dp pool from disk when the process
 * starts, before any page reads it.
 */
package cn.net.melmelor.study;

import android.app.Application;
import android.content.Context;

import cn.net.melmelor.study.pdu.utils.Style;
import cn.net.liantigou.pdu.Pdu;

public class SkbApp extends Application {
    public static Style style = new Style();
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        Pdu.dp.load(this);
    }

    public static Context getmContext() {
        return mContext;
    }
}
