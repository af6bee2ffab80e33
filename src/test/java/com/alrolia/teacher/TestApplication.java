package com.alrolia.teacher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.alrolia.teacher.application.AJZApplication;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The manifest's application as Robolectric starts it, once per test. Each test is a new process for
 * the app: libraries' process-wide state left by the test before is dropped first, and the route
 * tables that ARouter's build plugin would register on a device are registered (ARouter can't scan a
 * JVM's class path).
 */
public class TestApplication extends AJZApplication {
    @Override
    public void onCreate() {
        try {
            Field spCache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spCache.setAccessible(true);
            ((Map<?, ?>) spCache.get(null)).clear();
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            ARouter.setLogger(new DefaultLogger());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        JvmRoutes.register();
        super.onCreate();
    }
}
