/*
 * Holds a name with a nullable boxed Integer value; no behavior.
 */
package com.zennetec.analytics;

final class Attribute {
  Integer value;
  String name;
}
