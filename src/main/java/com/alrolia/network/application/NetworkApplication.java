/*
 * Points the LOGIN, BUSINESS and SSBUSINESS API groups at base URLs read from DeveloperSP, and
 * adds the bizname header to LOGIN and BUSINESS only.
 */
package com.alrolia.network.application;

import com.alrolia.ajzbase.utils.sp.DeveloperSP;
import com.alrolia.network.API;

public class NetworkApplication {

    public void init() {
        setupApiDomains();
    }

    private void setupApiDomains() {
        API.LOGIN.setBaseUrl(DeveloperSP.getLoginUrl());
        API.BUSINESS.setBaseUrl(DeveloperSP.getBusinessUrl());
        API.SSBUSINESS.setBaseUrl(DeveloperSP.getSsBusinessUrl());

        API.LOGIN.setHeader("bizname", "appss");
        API.BUSINESS.setHeader("bizname", "appss");
    }

}
