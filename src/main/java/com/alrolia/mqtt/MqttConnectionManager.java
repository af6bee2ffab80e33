/*
 * Keeps its Builder as the options and reads it at every connect, which builds a new
 * MqttAsyncClient, sets the callback and starts an asynchronous connect. Connection events go to
 * the callback listener and the connect's own result to the connect listener, both posted on the
 * main looper; each runnable checks its listener when it runs, so one cleared by disconnect gets
 * nothing queued earlier. subscribe and unsubscribe need a connected client.
 */
package com.alrolia.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * An MQTT connection over Eclipse Paho, built by its Builder: the broker's host ("host" or
 * "host:port"; tcp, or ssl when set), the client id, the user name and password, the session kept
 * between connections unless clean, the keep-alive in seconds and Paho's automatic reconnect. Paho's
 * callbacks come on its own threads: they are handed to the listeners on the main thread.
 */
public class MqttConnectionManager implements IMqttConnection {

    private static final String TAG = "MQTT";

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The Builder itself, not a copy: changing it after build changes what the next connect uses.
     */
    private final Builder options;
    private MqttAsyncClient client;
    private IClientCallBackListener callBackListener;
    private IClientConnectListerner connectListener;

    private MqttConnectionManager(Builder options) {
        this.options = options;
    }

    public void setCallBackListener(IClientCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public void setConnectListener(IClientConnectListerner connectListener) {
        this.connectListener = connectListener;
    }

    @Override
    public void connect(Context context) {
        MqttConnectOptions connectOptions = new MqttConnectOptions();
        connectOptions.setUserName(options.username);
        // MqttConnectOptions takes a char array, so a null password becomes an empty one rather
        // than failing on toCharArray.
        connectOptions.setPassword(options.password == null ? new char[0] : options.password.toCharArray());
        connectOptions.setCleanSession(options.cleanSession);
        connectOptions.setAutomaticReconnect(options.autoReconnect);
        // In seconds; Paho treats 0 as no keep-alive.
        connectOptions.setKeepAliveInterval(options.keepAliveInterval);
        try {
            client = new MqttAsyncClient((options.ssl ? "ssl://" : "tcp://") + options.host, options.clientId, new MemoryPersistence());
            // Set before connect so no event of this connection is missed.
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(final boolean reconnect, String serverURI) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBackListener == null) return;
                            // reconnect is true when Paho restored the connection itself, as
                            // automatic reconnect does; a first connect gives onConnectSuccess.
                            if (reconnect) {
                                callBackListener.onReconnected();
                            } else {
                                callBackListener.onConnectSuccess();
                            }
                        }
                    });
                }

                @Override
                public void connectionLost(Throwable cause) {
                    // Logged at once on Paho's thread; with autoReconnect, onReconnected may
                    // follow later.
                    Log.w(TAG, "connection lost", cause);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBackListener != null) callBackListener.onConnectionLost();
                        }
                    });
                }

                @Override
                public void messageArrived(final String topic, final MqttMessage message) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBackListener != null) callBackListener.messageArrived(topic, message);
                        }
                    });
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            // On a first success both this listener's onSuccess and the callback's
            // onConnectSuccess are posted; this code sets no order between them.
            client.connect(connectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (connectListener != null) connectListener.onSuccess();
                        }
                    });
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.w(TAG, "connect failed", exception);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // A failed connect reaches both listeners, the connect listener first.
                            if (connectListener != null) connectListener.onFailure();
                            if (callBackListener != null) callBackListener.onConnectionFailed();
                        }
                    });
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            // Exceptions from building or starting the client are reported the same way and still
            // posted, so listeners never run inside connect.
            Log.w(TAG, "connect failed", e);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (connectListener != null) connectListener.onFailure();
                    if (callBackListener != null) callBackListener.onConnectionFailed();
                }
            });
        }
    }

    /** The listener is told on Paho's thread. */
    @Override
    public void subscribe(String topic, int qos, IMqttActionListener listener) {
        try {
            // client is used unchecked, so this needs connect to have run; a client that is not
            // connected makes Paho throw, and that failure goes to the listener on the calling
            // thread with a null token.
            client.subscribe(topic, qos, null, listener);
        } catch (MqttException e) {
            listener.onFailure(null, e);
        }
    }

    @Override
    public void unsubscribe(String topic) {
        // Before connect or while disconnected it returns quietly; its result is never reported,
        // and failures are only logged.
        if (client == null || !client.isConnected()) return;
        try {
            client.unsubscribe(topic);
        } catch (MqttException | IllegalArgumentException e) {
            Log.w(TAG, "unsubscribe failed", e);
        }
    }

    /** Ends the connection (and Paho's threads); no listener is told of it. */
    @Override
    public void disconnect() {
        // Cleared first, so callbacks posted earlier or arriving during the disconnect find no
        // listener.
        callBackListener = null;
        connectListener = null;
        if (client == null) return;
        try {
            if (client.isConnected()) {
                // Quiesce time 0 means no wait for in-flight work; the call then blocks this
                // thread up to 1000 ms for the disconnect to finish.
                client.disconnect(0).waitForCompletion(1000);
            }
            // Closing frees the client for good; a later connect makes a new one.
            client.close();
        } catch (MqttException e) {
            Log.w(TAG, "disconnect failed", e);
        }
    }

    /**
     * Chained setters; unset fields keep the defaults below, and host and client id have none.
     */
    public static class Builder {
        private String host;
        private String username;
        private String password;
        private String clientId;
        /**
         * A clean session drops subscriptions and queued messages when the client disconnects;
         * false keeps them on the broker for this client id.
         */
        private boolean cleanSession = true;
        /**
         * Off unless set, so a lost connection stays lost until connect is called again.
         */
        private boolean autoReconnect;
        private int keepAliveInterval = 60;
        private boolean ssl;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setCleanSession(boolean cleanSession) {
            this.cleanSession = cleanSession;
            return this;
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public Builder setKeepAliveInterval(int keepAliveInterval) {
            this.keepAliveInterval = keepAliveInterval;
            return this;
        }

        public Builder setSsl(boolean ssl) {
            this.ssl = ssl;
            return this;
        }

        public MqttConnectionManager build() {
            return new MqttConnectionManager(this);
        }
    }
}
