package com.callerex.gsl.gslsaascore.router;

import java.io.Serializable;

/**
 * Stand-in for the callerex GSL SaaS live SDK's room parameters (closed SDK): the fields the app
 * fills before it starts a room.
 */
public class LiveParams implements Serializable {
    public String appId;
    public String liveId;
    public String roomId;
    public String userId;
    public String userName;
    public long expire;
    public String requestId;
    public String tokenExpire;
    public String random;
    public String sign;
    public String role;
    public String userGroup;
}
