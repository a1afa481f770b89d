// Stand-in for Firebase Performance Monitoring (not served here): only the members this app calls.
package com.google.firebase.perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/**
 * Registers FirebasePerformance with each FirebaseApp. Firebase finds registrars through the
 * meta-data of ComponentDiscoveryService in the manifest, as the real library's manifest does:
 * {@code com.google.firebase.components:com.google.firebase.perf.FirebasePerfRegistrar}.
 */
public class FirebasePerfRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.<Component<?>>singletonList(
                Component.builder(FirebasePerformance.class)
                        .add(Dependency.required(FirebaseApp.class))
                        .factory(container -> new FirebasePerformance())
                        .build());
    }
}
