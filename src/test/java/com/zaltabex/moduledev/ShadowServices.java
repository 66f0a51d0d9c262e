package com.zaltabex.moduledev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part for services: Android creates a service on the main thread when it is first
 * started or bound, runs onStartCommand for each start and hands onBind's binder to the connection;
 * Robolectric only records the calls. Registered in robolectric.properties, which the tests and the start command share.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowServices extends ShadowContextImpl {
    /**
     * Keyed by service class name, one controller per class, so every start and bind of a class
     * reaches the same instance, as on Android.
     */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Feeds onStartCommand's startId: the first start gets 1. One counter serves all services, and
     * reset sets it back to 0.
     */
    private static int startId;

    /**
     * Robolectric runs resetters between tests, so no service or startId carries over into the
     * next test.
     */
    @Resetter
    public static void reset() {
        services.clear();
        startId = 0;
    }

    /** Forgets a running service, as a new process has none; its instance stays with the old context. */
    public static void forget(Class<? extends Service> type) {
        services.remove(type.getName());
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent intent) {
        // Posted to the main looper rather than run inline, so the start lands only when the
        // looper runs. The increment happens inside the lambda, so ids follow run order.
        new Handler(Looper.getMainLooper()).post(() -> service(intent).onStartCommand(intent, 0, ++startId));
        // super still records the intent for Robolectric's started-service queries.
        return super.startService(intent);
    }

    @Implementation
    @Override
    protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        // onBind runs at once, creating the service first if needed. Its binder is registered so
        // the connection receives it.
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service(intent).onBind(intent));
        return super.bindService(intent, connection, flags);
    }

    @SuppressWarnings("unchecked")
    private static Service service(Intent intent) {
        // The intent needs an explicit component. With only an action, getComponent gives null and
        // this line throws a NullPointerException.
        String name = intent.getComponent().getClassName();
        if (!services.containsKey(name)) {
            try {
                // The named class must be on the test classpath. Otherwise the
                // ClassNotFoundException comes out as an IllegalStateException.
                ServiceController<? extends Service> service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent);
                // In the map before onCreate, which runs the main looper: a start posted earlier finds it.
                services.put(name, service);
                service.create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Later calls reuse this instance until reset or forget drops it.
        return services.get(name).get();
    }
}
