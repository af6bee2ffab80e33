package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the discontinued, closed Fabric SDK: starts the given kits in this process.
 */
public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.onStart();
        }
    }
}
