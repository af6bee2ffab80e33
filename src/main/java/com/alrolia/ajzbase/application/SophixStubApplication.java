/*
 * Creates the real application by reflection during attachBaseContext and forwards the system's
 * lifecycle calls to it. The class to create comes from the @SophixEntry annotation on a nested
 * class of a subclass, so the system must start a subclass, not this class itself. onCreate
 * registers a Forwarder on this object before running the real onCreate. Each activity event then
 * copies the real application's current callback list and calls every entry in it.
 */
package com.alrolia.ajzbase.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;

import com.taobao.sophix.SophixEntry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The application the system starts. It creates the real application, named by {@link SophixEntry}
 * on one of its nested classes, hands it the base context and onCreate, and passes on the activity
 * events the system gives this one, so callbacks registered on the real application run.
 */
public class SophixStubApplication extends Application {

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // Needs an accessible no-argument constructor; any reflective failure here stops the
            // process start with IllegalStateException.
            realApplication = (Application) findEntry().getDeclaredConstructor().newInstance();
            // attachBaseContext is protected on ContextWrapper, so it is reached by reflection to
            // give the real application the same base context.
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the real application", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered on this object because activities report their events to the application the
        // system started, not to the real one.
        registerActivityLifecycleCallbacks(new Forwarder());
        realApplication.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        realApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        realApplication.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // The real application ends before this one, the reverse of the other forwarded calls.
        realApplication.onTerminate();
        super.onTerminate();
    }

    private Class<?> findEntry() {
        // Walks from the running class up to, but not including, this class; if the running class
        // is this class itself, the loop doesn't run and the throw below follows.
        for (Class<?> type = getClass(); type != SophixStubApplication.class; type = type.getSuperclass()) {
            for (Class<?> nested : type.getDeclaredClasses()) {
                SophixEntry entry = nested.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    // The first annotated nested class found wins, and the most derived class is
                    // searched first.
                    return entry.value();
                }
            }
        }
        throw new IllegalStateException("no @SophixEntry in " + getClass().getName());
    }

    /** The callbacks that were registered on the real application. */
    @SuppressWarnings("unchecked")
    private List<ActivityLifecycleCallbacks> realCallbacks() {
        try {
            // mActivityLifecycleCallbacks is Application's own list, filled by
            // registerActivityLifecycleCallbacks on the real application.
            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            field.setAccessible(true);
            List<ActivityLifecycleCallbacks> callbacks = (List<ActivityLifecycleCallbacks>) field.get(realApplication);
            synchronized (callbacks) {
                // A copy is returned, so a callback that registers or unregisters while being
                // called doesn't disturb the loop over it.
                return new ArrayList<>(callbacks);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private final class Forwarder implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) c.onActivityCreated(activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) c.onActivityStarted(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) c.onActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) c.onActivityPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) c.onActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) c.onActivitySaveInstanceState(activity, outState);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (ActivityLifecycleCallbacks c : realCallbacks()) c.onActivityDestroyed(activity);
        }
    }
}
