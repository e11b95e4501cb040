/*
 * Stand-in for the runtime's strand, written from this project's callers only: the state that a
 * resumable function reads and writes.
 */
package org.ballerinalang.jvm.scheduling;

public class Strand {

    public final Scheduler scheduler;
    public Object[] frames;
    public int resumeIndex;
    public boolean cancel;
    public boolean yield;
    public boolean blockedOnExtern;
    public Object returnValue;

    public Strand(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public boolean isYielded() {
        return yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
