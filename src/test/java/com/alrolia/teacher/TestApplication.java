/*
 * Clears, by reflection, the static and enum-held state that an earlier test in the same JVM left
 * behind. This covers SPUtils instances, ARouter's init flags, warehouse and logger, and the
 * interceptors, headers and parameters added to each API host. It also covers reporters,
 * FileProvider's cache, the Reminder choice and NetworkUtils listeners. The generated routes are
 * then registered and super.onCreate runs, finding the state a fresh process would have. A missing
 * field or method stops the start with an IllegalStateException.
 */
package com.alrolia.teacher;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.alrolia.course.popups.Reminder;
import com.alrolia.network.API;
import com.alrolia.network.intercepter.HttpHeaderInterceptor;
import com.alrolia.report.ReporterManager;
import com.alrolia.teacher.application.AJZApplication;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The manifest's application as Robolectric starts it, once per test. Each test is a new process for
 * the app: the process-wide state that the test before left in libraries and in the hosts is dropped
 * first, and the route tables that ARouter's build plugin would register on a device are registered
 * (ARouter can't scan a JVM's class path).
 */
public class TestApplication extends AJZApplication {
    @Override
    public void onCreate() {
        try {
            ((Map<?, ?>) field(SPUtils.class, "SP_UTILS_MAP").get(null)).clear();
            // Both init flags are reset so that ARouter can be initialised again in this test.
            field(ARouter.class, "hasInit").setBoolean(null, false);
            field(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit").setBoolean(null, false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            // Warehouse.clear drops the route tables, which JvmRoutes.register below fills anew.
            clear.invoke(null);
            // Drops a logger that Screens.lostRoutes may have installed in an earlier test.
            ARouter.setLogger(new DefaultLogger());
            for (API api : API.values()) {
                Object manager = field(API.class, "retrofitManager").get(api);
                List<?> interceptors = (List<?>) field(manager.getClass(), "interceptors").get(manager);
                // Example: with five interceptors, subList(2, 5) removes the last three. The list
                // must hold at least two, or subList throws.
                interceptors.subList(2, interceptors.size()).clear(); // the enum's own two stay
                ((Map<?, ?>) field(HttpHeaderInterceptor.class, "headers").get(field(API.class, "headerInterceptor").get(api))).clear();
                ((Map<?, ?>) field(API.class, "parameters").get(api)).clear();
            }
            ((List<?>) field(ReporterManager.class, "reporters").get(null)).clear();
            ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear(); // roots of an earlier test's data dir
            field(Reminder.class, "mobileDataAllowed").set(null, null); // the mobile-data choice lasts a process
            Method networkReceiver = Class.forName("com.blankj.utilcode.util.NetworkUtils$NetworkChangedReceiver").getDeclaredMethod("getInstance");
            networkReceiver.setAccessible(true);
            Object receiver = networkReceiver.invoke(null);
            ((Set<?>) field(receiver.getClass(), "mListeners").get(receiver)).clear(); // earlier screens' network listeners
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Routes must be registered before super.onCreate, where ARouter is started.
        JvmRoutes.register();
        super.onCreate();
    }

    /**
     * getDeclaredField finds only fields the given class itself declares, not inherited ones.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
