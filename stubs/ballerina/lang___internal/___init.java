/*
 * Stand-in for the module lang.__internal that ballerina.utils.___init initialises, starts and
 * stops: that module can't be had and has nothing to do here, so each step returns nil.
 */
package ballerina.lang___internal;

import org.ballerinalang.jvm.scheduling.Strand;

public class ___init {

    public static Object ballerina_lang___internal__init_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang___internal__start_(Strand strand) {
        return null;
    }

    public static Object ballerina_lang___internal__stop_(Strand strand) {
        return null;
    }
}
