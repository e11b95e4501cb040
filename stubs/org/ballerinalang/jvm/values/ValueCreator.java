/*
 * Stand-in for the runtime's value creator registry, written from this project's callers only.
 * The runtime reaches a module's creator by org, module and version.
 */
package org.ballerinalang.jvm.values;

import java.util.HashMap;
import java.util.Map;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;

public abstract class ValueCreator {

    private static final Map<String, ValueCreator> runtimeValueCreators = new HashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion,
                                       ValueCreator valueCreator) {
        runtimeValueCreators.put(getLookupKey(orgName, moduleName, moduleVersion), valueCreator);
    }

    /**
     * Returns null when no module registered under these names.
     */
    public static ValueCreator getValueCreator(String orgName, String moduleName, String moduleVersion) {
        return runtimeValueCreators.get(getLookupKey(orgName, moduleName, moduleVersion));
    }

    private static String getLookupKey(String orgName, String moduleName, String moduleVersion) {
        return orgName + "/" + moduleName + ":" + moduleVersion;
    }

    public abstract MapValue createRecordValue(String recordTypeName);

    public abstract ObjectValue createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
                                                  Map<String, Object> properties, Object[] args);
}
