package com.zennetec.analytics;

/** Stands for "no class" where a class lookup by name finds none. */
final class MissingClass {
    private MissingClass() {
    }
}
