package com.zennetec.analytics;

/** Told when the tracked session starts and when it ends. */
interface ActionListener {
    void onStart();

    void onStop();
}
