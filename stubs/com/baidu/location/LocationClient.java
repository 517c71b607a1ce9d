// Stand-in for com.baidu.location.LocationClient (not served): the device here has no positioning,
// so start() reports the address of the setting "location_addr" in the app's "common" preferences
// as a network fix, or a failed fix when none is set, to the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                String addr = context.getSharedPreferences("common", Context.MODE_PRIVATE).getString("location_addr", null);
                BDLocation location = addr == null
                        ? new BDLocation(BDLocation.TypeCriteriaException, null)
                        : new BDLocation(BDLocation.TypeNetWorkLocation, option.needAddress ? addr : null);
                for (BDLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
