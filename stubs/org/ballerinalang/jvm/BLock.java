/*
 * Stand-in for the runtime's module-level lock: this project only declares one, and nothing in it
 * locks, so it holds nothing.
 */
package org.ballerinalang.jvm;

public class BLock {
}
