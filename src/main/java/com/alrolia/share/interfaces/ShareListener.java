/*
 * Callback pair for a share action: one reports success, the other failure with a message.
 */
package com.alrolia.share.interfaces;

public interface ShareListener {

    void onShareComplete();

    void onShareFailed(String msg);

}
