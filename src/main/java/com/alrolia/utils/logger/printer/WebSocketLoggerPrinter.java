/*
 * Log printer that is also a WebSocket server. Being added starts it, being removed stops it, and
 * each printed message is turned to text once and broadcast. Subclasses supply the server
 * callbacks left open here, such as incoming messages.
 */
package com.alrolia.utils.logger.printer;

import com.alrolia.utils.logger.LoggerMsg;
import com.alrolia.utils.logger.LoggerPrinter;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;

/**
 * A WebSocket server on the given port of every interface that sends each logged message, as text,
 * to all clients connected at the time. It runs while it is one of the Logger's printers.
 */
public abstract class WebSocketLoggerPrinter extends WebSocketServer implements LoggerPrinter {

    public WebSocketLoggerPrinter(int port) {
        super(new InetSocketAddress(port));
    }

    @Override
    public void print(LoggerMsg msg) {
        // Sent only to the connections open right now; nothing is kept for clients that connect
        // later.
        broadcast(msg.toString());
    }

    @Override
    public void onAdded() {
        start();
    }

    @Override
    public void onRemoved() {
        try {
            stop();
        } catch (InterruptedException e) {
            // stop waits on the server thread, and restoring the interrupt flag lets the caller
            // see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    /**
     * A failed connection is dropped by the server; a failed server (conn null) stops itself.
     */
    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
