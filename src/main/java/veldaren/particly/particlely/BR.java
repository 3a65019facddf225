/*
 * Binding variable ids: only _all exists, with value 0.
 */
package veldaren.particly.particlely;

public class BR {
  public static final int _all = 0;
}
