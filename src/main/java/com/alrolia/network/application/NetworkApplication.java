package com.alrolia.network.application;

import com.alrolia.ajzbase.utils.sp.DeveloperSP;
import com.alrolia.network.api.API;

public class NetworkApplication {

    public void init() {
        setupApiDomains();
    }

    /**
     * Base URLs are read from developer preferences here, so init has to run before any API is
     * used.
     */
    private void setupApiDomains() {
        API.LOGIN.setBaseUrl(DeveloperSP.getLoginBaseUrl());
        API.BUSINESS.setBaseUrl(DeveloperSP.getBusinessBaseUrl());
        API.SSBUSINESS.setBaseUrl(DeveloperSP.getSsBusinessBaseUrl());

        // Only LOGIN and BUSINESS carry the bizname header; SSBUSINESS gets none.
        API.LOGIN.addHeader("bizname", "appss");
        API.BUSINESS.addHeader("bizname", "appss");
    }

}
