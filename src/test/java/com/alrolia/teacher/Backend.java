/*
 * Keeps at most one BackendServer running in the JVM and one MQTT broker shared by all of them.
 * start() stops the previous server and starts a new one on a free port. It then tells the server
 * the broker's address and points the four stored and live hosts at its URL. broker() starts
 * Moquette on first use with anonymous logins refused. Its authenticator asks whichever server is
 * running at login time, so credentials a replaced server gave out no longer pass.
 */
package com.alrolia.teacher;

import com.alrolia.ajzbase.utils.sp.DeveloperSP;
import com.alrolia.network.API;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

import backend.BackendServer;

/**
 * The back-end stand-in for a test or a run: a fresh one on a free port, the app's hosts pointed at it;
 * its live rooms name the MQTT broker (Moquette, started once on a free port), which lets in the
 * clients the running server gave credentials to.
 */
public final class Backend {

    /**
     * Replaced on each start(); the broker's authenticator reads it at every login.
     */
    private static BackendServer running;
    private static Server broker;

    private Backend() {
    }

    /** Points every host at the server the way the developer screen does when it is left: stored, then applied. */
    public static BackendServer start() throws IOException {
        // Each call gets a server with fresh state; the old one is stopped rather than left bound
        // to its port.
        if (running != null) {
            running.stop();
        }
        running = BackendServer.start(0);
        // broker() starts the broker on its first call, so the port is known before the server is
        // told it.
        running.setMqttHost("127.0.0.1:" + broker().getPort());
        String url = running.url();
        // Stored as well as applied: the stored values are what the developer screen shows in its
        // fields, as DeveloperTest checks against the server URL.
        DeveloperSP.setLoginUrl(url);
        DeveloperSP.setBusinessUrl(url);
        DeveloperSP.setDataUrl(url);
        DeveloperSP.setSsBusinessUrl(url);
        API.LOGIN.setBaseUrl(url);
        API.BUSINESS.setBaseUrl(url);
        API.DATA.setBaseUrl(url);
        API.SSBUSINESS.setBaseUrl(url);
        return running;
    }

    /** The broker of the class signals, where the live platform publishes them. */
    public static synchronized Server broker() throws IOException {
        // The null check runs under the class lock, so concurrent first calls still start a single
        // broker.
        if (broker == null) {
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            // Port 0 makes Moquette bind a free port, which getPort() reads back.
            config.setProperty("port", "0");
            config.setProperty("websocket_port", "disabled");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("allow_anonymous", "false");
            broker = new Server();
            broker.startServer(new MemoryConfig(config), null, null,
                    (clientId, userName, password) -> running != null && running.mqttCredentialsValid(clientId, userName, password), null);
        }
        return broker;
    }
}
