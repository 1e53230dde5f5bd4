/*
 * Runs the launcher activity under Robolectric against the shared test server and follows the
 * chain of activities each screen starts, up to five. For every screen it waits until the screen
 * starts the next one or the wait runs out, prints the view tree, saves a PNG of the decor view
 * and goes on with the intent that screen started. The chain ends when no intent was started.
 */
package com.fenvoza.railway.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.railway.app.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would, against the replacement server: mvn -q test -Dtest=AppStart
 * Follows each screen the app opens (Splash, then Guide or Main), prints its view tree and saves
 * target/app-start-N-Name.png. (Not matched by surefire's default includes.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("appstart.log")) ShadowLog.stream = System.out;
        ApiServer server = AppTest.server();
        System.out.println("SERVER " + server.url());
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        System.out.println("APP " + app.getClass().getName() + " (" + AppContext.getInstance() + ")");
        // The cap of five stops a chain of screens that keep starting each other from running
        // without end.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("SCREEN " + screen + ": " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            final Activity current = activity;
            // The wait is 4500 ms unless the appstart.idleMs property says otherwise; its result
            // is not checked, since a screen that starts nothing just ends the loop below.
            Idle.until(() -> shadowOf(current).peekNextStartedActivity() != null, Long.getLong("appstart.idleMs", 4500L));
            dump(activity.getWindow().getDecorView(), "  ");
            Screens.save(activity.getWindow().getDecorView(), "target/app-start-" + screen + "-" + cls.getSimpleName() + ".png");
            // Takes the started intent off the shadow's queue; it is null when the screen started
            // nothing, which stops the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void dump(View v, String indent) {
        // Ids with no resource entry yield an empty name, because idName swallows the lookup
        // failure.
        String id = v.getId() > 0 && v.getResources() != null ? idName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " [" + (v.getVisibility() == View.GONE ? "gone" : "invisible") + "]"));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String idName(View v) {
        try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) { return ""; }
    }
}
