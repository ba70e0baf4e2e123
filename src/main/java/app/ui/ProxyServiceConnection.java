/*
 * Mirrors a bound service's connection into MainActivity's state. On connect it publishes the
 * service's status and marks the proxy running, and on disconnect it clears the status and marks
 * it stopped.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.brasaza.droneProxy.MainActivity;
import com.brasaza.droneProxy.service.ProxyForegroundService;

import data.ProxyStatus;

import app.rtmp.ProxyBinder;

public final class ProxyServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public ProxyServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A binder of another type, or one whose service field is null, leaves status null.
        // proxyRunning is still set true afterwards.
        ProxyBinder proxyBinder = service instanceof ProxyBinder ? (ProxyBinder) service : null;
        ProxyStatus status = null;
        if (proxyBinder != null) {
            ProxyForegroundService proxyService = proxyBinder.service;
            if (proxyService != null) {
                status = proxyService.status;
            }
        }
        this.activity.serviceStatus.setValue(status);
        this.activity.proxyRunning.setValue(Boolean.TRUE);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Status is cleared before running goes false, matching the reverse of the connect order.
        this.activity.serviceStatus.setValue(null);
        this.activity.proxyRunning.setValue(Boolean.FALSE);
    }
}
