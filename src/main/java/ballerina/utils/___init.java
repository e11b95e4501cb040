/*
 * Starts and stops this module on the Ballerina JVM runtime. main runs $moduleInit and then
 * $moduleStart on a scheduler, and returns early after reporting a panic. Otherwise it exits,
 * which fires a shutdown hook that runs $moduleStop. $moduleInit and $moduleStart call the
 * dependency modules' init or start before this module's own, and return the first error value
 * they meet. Each function taking a Strand is a resumable state machine: when a callee yields, the
 * function pushes a frame holding its locals and state onto strand.frames and returns. The next
 * call pops that frame and continues from the saved state.
 */
package ballerina.utils;

import java.util.Map;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.CompatibilityChecker;
import org.ballerinalang.jvm.util.RuntimeUtils;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * $currentModuleInit registers an instance of this class as the module's ValueCreator. Both
 * factory methods below throw for every id they are given.
 */
public class ___init extends ValueCreator {
    /**
     * Starts out null. Each time ballerina_utils__init_ reaches state 2 it is replaced with a new,
     * empty map whose values are typed any.
     */
    public static MapValue $annotation_data;
    public static final BLock $lock$annotation_data = new BLock();
    public static boolean serviceEPAvailable = false;




	/**
	 * The switch has only a default branch, so every verId throws. For example, "Point" raises
	 * BLangRuntimeException with the message "No such field or method: Point", and no record value
	 * is returned.
	 */
	@Override
	public MapValue createRecordValue(String verId) {
	    switch (verId) {
	            default:
	                throw new BLangRuntimeException("No such field or method: " + verId);
	        }
	    }



	/**
	 * Works like createRecordValue: the scheduler, strand, globals and field values are not read,
	 * and every verId throws BLangRuntimeException.
	 */
	@Override
	public ObjectValue createObjectValue(String verId, Scheduler scheduler, Strand strand, Map globalVars, Object[] 			fieldValues) {
	    switch (verId) {
	            default:
	                throw new BLangRuntimeException("No such field or method: " + verId);
	    }
    }


    /**
     * Launch sequence: check Java compatibility, read configuration from args, start listeners,
     * and register the stop hook. Then init and start each run to completion on one shared
     * scheduler before the process exits with status 0.
     */
    public static void main(String[] args) {
        CompatibilityChecker.verifyJavaCompatibility("1.8.0_144");
        LaunchUtils.initConfigurations(args);
        LaunchUtils.startListeners(false);
        // The hook is registered before anything is scheduled, so $moduleStop runs at JVM
        // shutdown. That includes the shutdown caused by the exit(0) at the end of main.
        Runtime.getRuntime().addShutdownHook(new ModuleInitSignalListener());

        Scheduler scheduler = new Scheduler(false);
        // The one-slot argument array is where the lambda reads its Strand (args[0]). The returned
        // future exposes panic and result once the scheduler has run.
        FutureValue futureValue = scheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$$moduleInit$,
                null), null, BTypes.typeAny);
        // Gives room for 100 saved frames. A chain of yields nested deeper than that would push
        // past the array and throw ArrayIndexOutOfBoundsException.
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        // panic and result are read right after start returns, relying on start having run the
        // scheduled function to completion. A panic ends main here, so $moduleStart, stopListeners
        // and exit(0) are all skipped.
        if (futureValue.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValue.panic);
            return;
        }
        // Reached only when there was no panic. An error value that $moduleInit returns, rather
        // than throws, arrives here as the result and not through handleRuntimeErrors.
        RuntimeUtils.handleRuntimeReturnValues(futureValue.result);
        // The start phase repeats the init pattern with a new future on the same scheduler, so it
        // runs only after init has finished cleanly.
        FutureValue futureValueStart = scheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>(___init::$lambda$$moduleStart$,
                null), null, BTypes.typeAny);
        futureValueStart.strand.frames = new Object[100];
        futureValueStart.strand.scheduler.start();
        if (futureValueStart.panic != null) {
            RuntimeUtils.handleRuntimeErrors(futureValueStart.panic);
            return;
        }
        RuntimeUtils.handleRuntimeReturnValues(futureValueStart.result);
        LaunchUtils.stopListeners(false);
        // exit(0) starts JVM shutdown, so the hook registered above runs the stop functions after
        // this call.
        Runtime.getRuntime().exit(0);
    }

    /**
     * Each adapter fits FPValue's Object[]-to-Object shape by casting args[0] to Strand and
     * forwarding the call to the matching function.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand) args[0]);
    }

    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand) args[0]);
    }

    public static Object $lambda$ballerina_utils__stop_(Object[] args) {
        return ballerina_utils__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang_annotations__stop_(Object[] args) {
        return ballerina.lang_annotations.___init.ballerina_lang_annotations__stop_((Strand) args[0]);
    }

    public static Object $lambda$ballerina_lang___internal__stop_(Object[] args) {
        return ballerina.lang___internal.___init.ballerina_lang___internal__stop_((Strand) args[0]);
    }

    public static void $createTypeInstances(){

    }

    public static void $createTypes(){
        $createTypeInstances();
    }

    /**
     * Creates this module's types, which is an empty step here, and registers a new ___init as the
     * value creator for ballerina/utils. It calls nothing that yields and always returns null.
     */
    public static Object $currentModuleInit(Strand strand){
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "utils", "", new ___init());
        return null;
    }


    /**
     * Runs the stop functions in the reverse of the $moduleInit order: utils, then
     * lang.__internal, then lang.annotations. A panic in one is only logged through
     * silentlyLogBadSad, so the later stop functions still run.
     */
    public static void $moduleStop () {
        Scheduler scheduler = new Scheduler(1, false);
        FutureValue futureValue;

        futureValue = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(
                ___init::$lambda$ballerina_utils__stop_, null), null, BTypes.typeNull);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
        }
        futureValue = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(
                ___init::$lambda$ballerina_lang___internal__stop_,
                null), null, BTypes.typeNull);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
        }
        futureValue = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(
                ___init::$lambda$ballerina_lang_annotations__stop_,
                null), null, BTypes.typeNull);
        futureValue.strand.frames = new Object[100];
        futureValue.strand.scheduler.start();
        if (futureValue.panic != null) {
            RuntimeUtils.silentlyLogBadSad(futureValue.panic);
        }
    }



    /**
     * Resumable module init. State 1 registers the module through $currentModuleInit, and state 2
     * creates $annotation_data; on completion it returns null. The cases fall through, so a fresh
     * call starting at state 0 runs step 1 and then step 2 in order.
     */
    public static Object ballerina_utils__init_(Strand strand){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        // A positive resumeIndex means an earlier call yielded. The pre-decrement pops the frame
        // this function pushed last and restores its state and returnValue.
        if (strand.resumeIndex > 0) {
            ballerina_utils__init_Frame currentFrame = (ballerina_utils__init_Frame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    $currentModuleInit(strand);
                    if (strand.isYielded()) {
                        // break leaves the switch, not the loop, and drops to the frame-saving
                        // code below. The while loop never runs a second pass because every path
                        // ends in a return.
                        break;
                    }
                case 2:
                    state = 2;
                    $annotation_data = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                    returnValue = null;
                case 3:
                    return returnValue;
                case 4:
                case 5:
                    return returnValue;
            }

            // Saving state 1 makes the resumed call re-enter case 1 and call $currentModuleInit
            // again, so that callee can pop its own frame.
            ballerina_utils__init_Frame currentFrame = new ballerina_utils__init_Frame();
            currentFrame.returnValue = returnValue;
            currentFrame.state = state;
            // The post-increment pushes this frame just above any frame a callee pushed while
            // yielding. For example, a callee yields at index 0: its frame goes to [0] and the
            // index becomes 1, then this frame goes to [1] and the index becomes 2. On resume this
            // function pops [1] first, and the callee then pops [0].
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Does nothing but return null. No case calls anything that can yield, so the state only
     * passes from 0 into the return in case 1.
     */
    public static Object ballerina_utils__start_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            ballerina_utils__start_Frame currentFrame = (ballerina_utils__start_Frame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    returnValue = null;
                case 1:
                    state = 1;
                    return returnValue;
                case 2:
                    state = 2;
                    return returnValue;
                case 3:
                    return returnValue;
            }
            ballerina_utils__start_Frame currentFrame = new ballerina_utils__start_Frame();
            currentFrame.returnValue = returnValue;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Same shape as ballerina_utils__start_: it returns null without calling anything. $moduleStop
     * schedules it first.
     */
    public static Object ballerina_utils__stop_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            ballerina_utils__stop_Frame currentFrame = (ballerina_utils__stop_Frame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                    state = 0;
                    returnValue = null;
                case 1:
                    state = 1;
                    return returnValue;
                case 2:
                    state = 2;
                    return returnValue;
                case 3:
                    return returnValue;
            }
            ballerina_utils__stop_Frame currentFrame = new ballerina_utils__stop_Frame();
            currentFrame.returnValue = returnValue;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Initialises lang.annotations, whose result is ignored, then lang.__internal, then this
     * module through ballerina_utils__init_. After each of the last two calls, a result that is a
     * Ballerina error is returned at once and the later steps are skipped. For example, an error
     * from lang.__internal init means ballerina_utils__init_ never runs.
     */
    public static Object $moduleInit(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // hasError is saved in the frame alongside state and returnValue, so a resumed call
        // restores all three.
        boolean hasError = false;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            $moduleInitFrame currentFrame = ($moduleInitFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            hasError = currentFrame.hasError;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__init_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    state = 2;
                    returnValue = ballerina.lang___internal.___init.ballerina_lang___internal__init_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                    // The type test runs only when the call did not yield. Control then falls into
                    // case 3, which returns the error value instead of throwing it.
                    hasError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
                case 3:
                    if (hasError) {
                        return returnValue;
                    }
                case 6:
                    state = 6;
                    returnValue = ballerina_utils__init_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                    hasError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
                case 7:
                    if (hasError) {
                        return returnValue;
                    }
                // On normal completion this returns the last result, the one from
                // ballerina_utils__init_, which is null in this code.
                case 10:
                    return returnValue;
                case 4:
                case 5:
                case 8:
                case 9:
                    return returnValue;
            }

            // Reached only through a break after a yield. state is then 1, 2 or 6, naming the step
            // to call again on resume.
            $moduleInitFrame currentFrame = new $moduleInitFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.hasError = hasError;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Same sequence as $moduleInit, but using the start functions. Since ballerina_utils__start_
     * returns null, a successful start returns null.
     */
    public static Object $moduleStart(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        boolean hasError = false;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame currentFrame = ($moduleStartFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            hasError = currentFrame.hasError;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    ballerina.lang_annotations.___init.ballerina_lang_annotations__start_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    state = 2;
                    returnValue = ballerina.lang___internal.___init.ballerina_lang___internal__start_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                    hasError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
                case 3:
                    if (hasError) {
                        return returnValue;
                    }
                case 6:
                    state = 6;
                    returnValue = ballerina_utils__start_(strand);
                    if (strand.isYielded()) {
                        break;
                    }
                    hasError = TypeChecker.checkIsType(returnValue, BTypes.typeError);
                case 7:
                    if (hasError) {
                        return returnValue;
                    }
                case 10:
                    return returnValue;
                case 4:
                case 5:
                case 8:
                case 9:
                    return returnValue;
            }

            $moduleStartFrame currentFrame = new $moduleStartFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.hasError = hasError;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }
}
