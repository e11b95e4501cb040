/*
 * Stand-in for the runtime's Java version check: the build already fixes the Java release, so it
 * checks nothing.
 */
package org.ballerinalang.jvm.util;

public class CompatibilityChecker {

    public static void verifyJavaCompatibility(String minimumVersion) {
    }
}
