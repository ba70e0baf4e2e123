package app.rtmp;

import android.os.Binder;

import com.brasaza.droneProxy.service.ProxyForegroundService;

/**
 * Binder that exposes ProxyForegroundService to bound clients.
 */
public final class ProxyBinder extends Binder {
    /**
     * Handed to bound clients so they can call the running service directly.
     */
    public final ProxyForegroundService service;
    public ProxyBinder(ProxyForegroundService service) { this.service = service; }
}
