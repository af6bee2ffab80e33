/*
 * Contract for one broker connection: connect first, then subscribe and unsubscribe, and
 * disconnect last; connection state and messages reach IClientCallBackListener, the result of a
 * single connect attempt IClientConnectListerner.
 */
package com.alrolia.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * A connection to an MQTT broker. Its listeners are told on the main thread.
 */
public interface IMqttConnection {

    void connect(Context context);

    void subscribe(String topic, int qos, IMqttActionListener listener);

    void unsubscribe(String topic);

    void disconnect();

    interface IClientCallBackListener {

        void onConnectSuccess();

        void onReconnecting();

        void onReconnected();

        void onConnectionLost();

        /**
         * In MqttConnectionManager it follows IClientConnectListerner.onFailure whenever a connect
         * fails.
         */
        void onConnectionFailed();

        void messageArrived(String topic, MqttMessage message);
    }

    /** The outcome of a connect. */
    interface IClientConnectListerner {

        void onSuccess();

        void onFailure();
    }
}
