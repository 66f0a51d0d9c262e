package com.zaltabex.moduledev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import appserver.AppServer;

import com.galtalio.module_play_audio.service.MusicService;
import com.sy.module_ad_switch_manager.AdShowHelper;
import com.zaltabex.libbasecoreui.utils.QuickClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Does what Android does for the app and nothing more: starts the app-server stand-in and points
 * the app at it, starts the launcher intent, starts the activities the app starts (pausing and
 * stopping the one beneath, which resumes when it is on top again), destroys the ones it finishes,
 * and runs the main looper. Services and media lengths are the shadows' part (robolectric.properties).
 * Shared by the start command and the tests.
 */
public class AppHost {
    /**
     * One server per JVM, created on first use and shared by every host.
     */
    private static AppServer server;
    /**
     * Controllers of started, unfinished activities, oldest first. The last one is on top.
     */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /**
     * Controllers paused and stopped because another covered them. Each stays in running until it
     * finishes.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    /**
     * Call before the application is created (e.g. in @BeforeClass): the setting app.server, and the
     * stand-in as the JVM's HTTP proxy, so the media URLs in the app's data reach it too.
     */
    public static synchronized AppServer server() throws IOException {
        // Starting only once keeps app.server and the proxy the same for every later caller.
        if (server == null) {
            server = AppServer.start();
            System.setProperty("app.server", server.url());
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", URI.create(server.url()).getPort()));
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Only plain http goes through the server. https and other schemes connect
                    // directly.
                    return List.of("http".equals(uri.getScheme()) ? proxy : Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
        }
        return server;
    }

    /**
     * Gives the state that lives as long as the process what a new process has: the tests share one
     * JVM, where ARouter keeps the first application, QuickClickUtils the last tap and AdShowHelper
     * its click counts. Call it at the start of a test.
     */
    public static void newProcess() throws ReflectiveOperationException {
        set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        set(QuickClickUtils.class, "lastClickTime", 0L);
        // clickCount1 through clickCount5 all go back to 0.
        for (int i = 1; i <= 5; i++) {
            set(AdShowHelper.class, "clickCount" + i, 0);
        }
        // No player service yet, nor the player state it keeps in static fields. (FileDownloader's
        // service stays: its client keeps its connection in static fields of its own.)
        ShadowServices.forget(MusicService.class);
        set(MusicService.class, "mPreMediaPlayer", null);
        set(MusicService.class, "isPlaying", true);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * Starts the activity the intent names on top, pausing and stopping the one beneath; a
     * singleTask activity that runs already gets the intent instead, and those above it finish.
     */
    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // Only singleTask activities are reused. For any other launch mode the loop body never
            // runs.
            for (int i = 0; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i < running.size(); i++) {
                // A finishing instance does not count, so a new one is started instead.
                if (type.isInstance(running.get(i).get()) && !running.get(i).get().isFinishing()) {
                    // These are only marked finishing here. The next run destroys them.
                    running.subList(i + 1, running.size()).forEach(above -> above.get().finish());
                    return running.get(i).newIntent(intent).get();
                }
            }
            ActivityController<? extends Activity> beneath = running.isEmpty() ? null : running.get(running.size() - 1);
            // stopped.add is false when beneath is stopped already, so it is never paused or
            // stopped twice.
            boolean covered = beneath != null && stopped.add(beneath);
            if (covered) {
                // The one beneath is paused before the new one is created and stopped after it is
                // shown, the order Android uses.
                beneath.pause();
            }
            // setup() runs create, start, postCreate, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            running.add(controller);
            if (covered) {
                beneath.stop();
            }
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app for about the given time: the main looper, started and finished activities, and
     * the activity on top again restarted and resumed.
     */
    public void run(long millis) throws InterruptedException {
        // Works in 50 ms steps: 0 runs nothing, and 120 runs three steps (at 0, 50 and 100).
        for (long t = 0; t < millis; t += 50) {
            // Time passes and the messages that are due run, as on a device: frames come with the
            // clock, and a message that posts itself again at once (the player's refresh) runs a
            // bounded number of times per pass.
            ShadowChoreographer.setPaused(true);
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
            // At most 1000 due tasks per step, so a message that reposts itself cannot hold the
            // loop. Tasks due later than now wait for a later step.
            for (int i = 0; i < 1000 && !looper.isIdle() && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis(); i++) {
                looper.runOneTask();
            }
            Intent next;
            // Drains every intent started, including those started by activities created inside
            // this loop.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Implicit intents, which have no component, are dropped.
                if (next.getComponent() != null) {
                    start(next);
                }
            }
            // Iterates over a copy because running changes inside the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
                if (controller.get().isFinishing()) {
                    running.remove(controller);
                    // A stopped controller was already paused and stopped. The others still need
                    // both before destroy.
                    if (!stopped.remove(controller)) {
                        controller.pause().stop();
                    }
                    controller.destroy();
                }
            }
            // Only the top activity is brought back, and only if it had been covered.
            if (!running.isEmpty() && stopped.remove(running.get(running.size() - 1))) {
                running.get(running.size() - 1).restart().resume();
            }
            // A short real sleep lets other threads make progress between steps.
            Thread.sleep(5);
        }
    }

    /** Runs the app until the condition holds or ten seconds have passed; says whether it holds. */
    public boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        // Uses wall-clock time, not the looper clock, so the limit holds however far run moves the
        // shadow clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            run(50);
        }
        // Checked once more, so a condition met during the last step still returns true.
        return condition.getAsBoolean();
    }

    /** The activities started and not finished, oldest first. */
    public List<Activity> activities() {
        List<Activity> activities = new ArrayList<>();
        running.forEach(controller -> activities.add(controller.get()));
        return activities;
    }

    /** What the windows show: the visible texts of each, the top window last. */
    public static List<String> screens() {
        List<String> screens = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            screens.add(String.join(" | ", texts));
        }
        return screens;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view and all its children are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps the visible view showing the given text (the clickable view that holds it), in the top window that has one. */
    public static void click(String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        // Searches from the top window down, so a dialog wins over the activity beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            // Climbs to the nearest clickable ancestor. If there is none, the view reached at the
            // root is clicked.
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                return;
            }
        }
        // The message lists every screen, so a failure shows what was there.
        throw new AssertionError("nothing shows " + text + " in " + screens());
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match, not a part of it. The first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
