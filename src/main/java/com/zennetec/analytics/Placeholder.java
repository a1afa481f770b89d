/*
 * Empty package-private class with no fields or methods.
 */
package com.zennetec.analytics;

final class Placeholder {
}
