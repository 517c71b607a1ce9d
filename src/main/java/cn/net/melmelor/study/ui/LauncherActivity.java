package cn.net.melmelor.study.ui;

import android.app.Activity;
import android.os.Bundle;

import cn.net.melmelor.study.units.startup_first.Startup_first;

/** The launcher: opens the start unit, which becomes the bottom of the stack. */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Startup_first().open("", this);
        finish();
    }
}
