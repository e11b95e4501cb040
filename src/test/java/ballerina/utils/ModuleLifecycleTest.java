/*
 * Runs the module's init, start and stop through ___init, both as a separate java process and
 * through the schedule helper. The helper queues a function and then runs the scheduler's queue on
 * the calling thread, so each future is finished when schedule returns. The second test runs init
 * before start on the same scheduler, and the third shows that a strand marked cancelled panics
 * instead of running init.
 */
package ballerina.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.Test;

public class ModuleLifecycleTest {

    /** Schedules the function as main does: a one-slot argument array and a 100-frame resume stack. */
    private static FutureValue schedule(Scheduler scheduler, Function<Object[], Object> function, boolean cancel) {
        // scheduleFunction stores the new strand in slot 0, so the function receives its strand as
        // params[0].
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<>(function, null), null,
                BTypes.typeAny);
        future.strand.frames = new Object[100];
        future.strand.cancel = cancel;
        future.strand.scheduler.start();
        return future;
    }

    @Test
    public void programExitsCleanly() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                "ballerina.utils.___init").start();
        // All of stderr is read before waitFor. RuntimeUtils prints "error: " there and exits with
        // 1 on a panic, so either assertion catches one.
        String stderr = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor());
        assertEquals("", stderr);
    }

    @Test
    public void initThenStartRegistersTheValueCreator() {
        Scheduler scheduler = new Scheduler(false);
        FutureValue init = schedule(scheduler, ___init::$lambda$$moduleInit$, false);
        assertNull(init.panic);
        assertNull(init.result);
        FutureValue start = schedule(scheduler, ___init::$lambda$$moduleStart$, false);
        assertNull(start.panic);
        assertNull(start.result);
        assertTrue(___init.$annotation_data.isEmpty());

        // getValueCreator returns null when nothing was registered, so a missing registration
        // would show up as a NullPointerException, not as these messages.
        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "utils", "");
        try {
            creator.createRecordValue("Person");
            fail("a record id was accepted");
        } catch (BLangRuntimeException e) {
            assertEquals("No such field or method: Person", e.getMessage());
        }
        try {
            creator.createObjectValue("Listener", scheduler, null, null, new Object[0]);
            fail("an object id was accepted");
        } catch (BLangRuntimeException e) {
            assertEquals("No such field or method: Listener", e.getMessage());
        }
        ___init.$moduleStop();
    }

    @Test
    public void cancelledStrandPanicsWithTheCancelledFutureError() {
        FutureValue future = schedule(new Scheduler(false), ___init::$lambda$$moduleInit$, true);
        // Messages are compared because createCancelledFutureError builds a new ErrorValue on
        // every call.
        assertEquals(BallerinaErrors.createCancelledFutureError().getMessage(), future.panic.getMessage());
    }
}
