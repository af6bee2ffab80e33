package io.fabric.sdk.android;

/**
 * Stand-in for the discontinued, closed Fabric SDK: one SDK module that Fabric.with starts.
 */
public abstract class Kit {
    protected void onStart() {
    }
}
