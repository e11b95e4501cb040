/*
 * Stand-in for the runtime's future, written from this project's callers only: the strand a
 * scheduled function runs on, and what it returned or threw.
 */
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.scheduling.Strand;

public class FutureValue {

    public final Strand strand;
    public Object result;
    public Throwable panic;

    public FutureValue(Strand strand) {
        this.strand = strand;
    }
}
