/*
 * Declares an empty public class with no fields or methods.
 */
package veldaren.particly.particlely;

public class DataBindingTriggerClass {
}
