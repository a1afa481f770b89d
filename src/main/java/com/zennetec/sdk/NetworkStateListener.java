package com.zennetec.sdk;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

/**
 * Both callbacks get the connectivity Timer; only the disconnect callback also gets the current
 * activity.
 */
public interface NetworkStateListener {

    /**
     * Called when the network is back
     * @param connectedMonitor the connectivity timer.
     * */
    void onNetworkConnected(Timer connectedMonitor);

    /**
     * Called when the network is disconnected
     *
     * @param disconnectedMonitor the connectivity timer.
     * @param appCompatActivity current activity.
     */
    void onNetworkDisconnected(Timer disconnectedMonitor, AppCompatActivity appCompatActivity);

}
