/*
 * Holds the update-check reply and exposes it through the IUpdateContract.UpdateVO interface.
 * @Keep stops code shrinking from removing or renaming the fields the response converter fills.
 */
package com.alrolia.home.bean;

import androidx.annotation.Keep;

import com.alrolia.home.interfaces.IUpdateContract;

@Keep
public class HomeUpdateVO implements IUpdateContract.UpdateVO {

    private String message;
    private String url;
    private boolean updateRequired;
    private boolean versionExpired;

    @Override
    public String getMessage() {
        // A missing message comes back as an empty string rather than null, so the view can show
        // it directly.
        return message == null ? "" : message;
    }

    @Override
    public String getUrl() {
        // A null url becomes "", so callers that pass it on to a download always get a string.
        return url == null ? "" : url;
    }

    @Override
    public boolean isUpdateRequired() {
        return updateRequired;
    }

    @Override
    public boolean isVersionExpired() {
        return versionExpired;
    }
}
