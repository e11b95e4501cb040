/*
 * Stand-in for the runtime's scheduler, written from this project's callers only. It runs every
 * scheduled function on the thread that calls start(), one after another; the thread count and
 * the immortal flag are taken and not used.
 */
package org.ballerinalang.jvm.scheduling;

import java.util.ArrayDeque;
import java.util.Queue;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

public class Scheduler {

    private final Queue<Runnable> runQueue = new ArrayDeque<>();

    public Scheduler(boolean immortal) {
    }

    public Scheduler(int threads, boolean immortal) {
        this(immortal);
    }

    /**
     * Makes a strand for the function and puts it into params[0]. Nothing runs until start().
     */
    public FutureValue scheduleFunction(Object[] params, FPValue<Object[], Object> fp, Strand parent,
                                        BType returnType) {
        FutureValue future = new FutureValue(new Strand(this));
        params[0] = future.strand;
        queue(future, fp, params);
        return future;
    }

    private void queue(FutureValue future, FPValue<Object[], Object> fp, Object[] params) {
        runQueue.add(() -> {
            try {
                Object result = fp.func.apply(params);
                if (future.strand.isYielded()) {
                    // Run again later: the function resumes from the frames it saved.
                    future.strand.yield = false;
                    queue(future, fp, params);
                } else {
                    future.result = result;
                }
            } catch (Throwable panic) {
                future.panic = panic;
            }
        });
    }

    /**
     * Runs the queued functions until none is left.
     */
    public void start() {
        for (Runnable task = runQueue.poll(); task != null; task = runQueue.poll()) {
            task.run();
        }
    }
}
