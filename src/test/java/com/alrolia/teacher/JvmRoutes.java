/*
 * Finds the generated ARouter route classes on the test class path. It passes each root, provider
 * and interceptor class name, by reflection, to LogisticsCenter's non-public register(String).
 * Those tables must be in place before ARouter.init runs, which is why TestApplication calls this
 * ahead of super.onCreate.
 */
package com.alrolia.teacher;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

/**
 * Hands the route tables that arouter-compiler generated (roots, providers, interceptors) to
 * LogisticsCenter.register(String), the hook ARouter's build plugin fills on a device, so ARouter.init
 * knows them without scanning the APK.
 */
final class JvmRoutes {
    private static final String DIR = "com/alibaba/android/arouter/routes";

    private JvmRoutes() {
    }

    static void register() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // The TreeSet also gives a sorted, repeatable registration order.
            Set<String> names = new TreeSet<>(); // a class loader may list one folder twice
            Enumeration<URL> dirs = JvmRoutes.class.getClassLoader().getResources(DIR);
            while (dirs.hasMoreElements()) {
                // list() returns null when the resource is not a readable directory; such entries
                // add no names.
                String[] files = new File(dirs.nextElement().toURI()).list();
                for (String f : files == null ? new String[0] : files) {
                    // groups are loaded by their roots; register() rejects them
                    if (f.startsWith("ARouter$$Root$$") || f.startsWith("ARouter$$Providers$$")
                            || f.startsWith("ARouter$$Interceptors$$")) {
                        // Example: "ARouter$$Root$$app.class" becomes
                        // "com.alibaba.android.arouter.routes.ARouter$$Root$$app".
                        names.add(DIR.replace('/', '.') + "." + f.substring(0, f.length() - ".class".length()));
                    }
                }
            }
            for (String name : names) {
                register.invoke(null, name);
            }
        } catch (Exception e) {
            // Wraps any reflection or I/O failure so that application start fails at once.
            throw new IllegalStateException("could not register ARouter routes", e);
        }
    }
}
