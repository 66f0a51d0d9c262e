package com.zaltabex.moduledev;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The start command (see README): runs the app under Robolectric for a bounded time (system
 * property run.seconds, default 20) and prints what each screen shows as it changes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("App server stand-in at " + AppHost.server().url());
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        List<String> shown = null;
        // run.seconds defaults to 20. The loop stops at the first check after that time.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("run.seconds", 20);
        while (System.currentTimeMillis() < end) {
            host.run(200);
            List<String> screens = AppHost.screens();
            // Prints only when what is shown has changed, not at every 200 ms step.
            if (!screens.equals(shown)) {
                shown = screens;
                System.out.println("== " + host.activities().stream().map(a -> a.getClass().getSimpleName()).toList());
                screens.forEach(screen -> System.out.println("   [" + screen + "]"));
            }
        }
    }
}
