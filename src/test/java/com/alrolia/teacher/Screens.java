/*
 * Drives activities as Android would under Robolectric, and reads what they show. launch and route
 * both end in start, which loads the activity class an intent names and runs it through create,
 * start and resume. route and nextStarted rely on the intents the application's shadow records,
 * fetched while idleUntil pumps the main looper. texts and find walk only visible views, first of
 * the activity and then of dialogs still showing. exits installs a SecurityManager for the length
 * of one action to catch a process exit.
 */
package com.alrolia.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

/** Starting screens the way Android does, and reading what they show. */
public final class Screens {

    private Screens() {
    }

    /** The launcher activity of the manifest, started with the launcher's intent. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The intent a launcher would send, so the manifest's launcher entry decides which screen
        // opens.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** The activity an intent names (as ARouter or a screen built it), created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; loading the class by name lets any activity of the app
        // be started.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The activity a route leads to, navigated to from the application as ARouter does, then started. */
    public static ActivityController<? extends Activity> route(String path) throws ClassNotFoundException {
        // Navigating from the application context only records the intent on the application's
        // shadow; start() then builds the activity from it.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return start(nextStarted());
    }

    /** The next activity the app starts, once it has (ARouter may start it from another thread). */
    public static Intent nextStarted() {
        // A one-element array lets the lambda hand the intent out.
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call takes one intent off the recorded list, so an intent is
        // returned only once.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The paths ARouter finds no route for from now on (parts not in the build yet). */
    public static List<String> lostRoutes() {
        List<String> lost = new CopyOnWriteArrayList<>();
        // Replaces ARouter's logger; TestApplication sets a fresh one at each app start, so the
        // list covers only the current test.
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                // Example: a warning containing "path [/user/x]" adds "/user/x".
                Matcher path = Pattern.compile("path \\[([^\\]]+)]").matcher(message);
                if (path.find()) lost.add(path.group(1));
            }
        });
        return lost;
    }

    /** The visible texts of the activity's view tree, then of each dialog it shows. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // getShownDialogs also lists dialogs that were shown and later dismissed; isShowing skips
        // those.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** The visible view showing exactly this text, in the activity or a dialog. */
    public static TextView find(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        for (View root : roots) {
            TextView found = find(root, text);
            if (found != null) return found;
        }
        // The failure lists every visible text, to show what was on screen instead.
        throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity));
    }

    /**
     * Depth-first in child order; an invisible group hides its whole subtree. contentEquals
     * compares the characters of any CharSequence, so styled text also matches.
     */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with empty text add nothing, so the list holds only shown words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until the condition holds: work the app hands to other threads comes back there. */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten-second deadline; the condition is checked after every idle, so one that already
        // holds returns after a single pass.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The pause gives background threads time to post their results before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs an action during which the app exits the process (blankj's AppUtils.exitApp); the exit is stopped. */
    @SuppressWarnings("removal")
    public static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // Stops the exit. If the action catches this SecurityException itself, exits
                // returns false.
                throw new ExitStopped();
            }
        });
        try {
            action.run();
            return false;
        } catch (ExitStopped e) {
            return true;
        } finally {
            // Restoring the earlier manager keeps later code from having exits blocked.
            System.setSecurityManager(previous);
        }
    }

    /**
     * A private type, so the catch above takes only the stopped exit and no other
     * SecurityException.
     */
    private static final class ExitStopped extends SecurityException {
    }
}
