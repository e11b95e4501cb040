/*
 * Wraps the runtime library's value operations, such as clone, freeze, conversion, length and
 * iteration, as resumable strand functions. When strand.resumeIndex is positive, each method pops
 * its own frame and restores both its state and its arguments, so a resumed call works on the
 * saved values rather than the ones just passed. On a fresh call it invokes the library function.
 * If that function had blocked, the method instead takes the result left in strand.returnValue and
 * clears blockedOnExtern. If the strand yielded, it pushes a frame with state 1 and returns;
 * otherwise it returns the result.
 */
package ballerina.utils;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.utils.Clone;
import org.ballerinalang.utils.Freeze;
import org.ballerinalang.utils.IsFrozen;
import org.ballerinalang.utils.Iterate;
import org.ballerinalang.utils.Length;
import org.ballerinalang.utils.Next;
import org.ballerinalang.utils.SimpleValueConvert;

/**
 * All per-call state lives in the frames each method pushes onto the strand, not in the class.
 */
public class built_in_methods {

    public static Object clone(Strand strand, Object $param$value, boolean $valid$$value){
        // Cancellation is checked before any frame is popped, so a cancelled strand throws even
        // when it is resuming.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        // Restoring $param$value from the frame means the resumed call ignores the argument it was
        // given and uses the one saved when it yielded.
        if (strand.resumeIndex > 0) {
            cloneFrame currentFrame = (cloneFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            $param$value = currentFrame.value;
            $valid$$value = currentFrame.valueValid;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // A set blockedOnExtern flag means the library call already ran and left its
                    // result on the strand. Clearing the flag first keeps a later call from taking
                    // this path again.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        returnValue = strand.returnValue;
                    } else {
                        //external function invocation
                        returnValue = Clone.clone(strand, $param$value);
                    }
                    // A yield means the result is not ready. break drops to the frame-saving code
                    // with state 1, so the next call re-enters this case.
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }
            // The frame is stored at strand.frames[resumeIndex] and then resumeIndex is
            // incremented. The --resumeIndex above is the matching pop.
            cloneFrame currentFrame = new cloneFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.value = $param$value;
            currentFrame.valueValid = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Converts value to the type described by convertType through SimpleValueConvert. Both
     * arguments and their flags go into the frame and are restored field for field.
     */
    public static Object simpleValueConvert(Strand strand, TypedescValue $param$convertType, boolean $valid$$convertType,
                                            Object $param$value, boolean $valid$$value){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            simpleValueConvertFrame currentFrame = (simpleValueConvertFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            $param$convertType = currentFrame.convertType;
            $valid$$convertType = currentFrame.convertTypeValid;
            $param$value = currentFrame.value;
            $valid$$value = currentFrame.valueValid;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // Same blocked-call handling as clone: the result left on the strand replaces
                    // a second call to simpleValueConvert.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        returnValue = strand.returnValue;
                    } else {
                        //external function invocation
                        returnValue = SimpleValueConvert.simpleValueConvert(strand, $param$convertType, $param$value);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }
            simpleValueConvertFrame currentFrame = new simpleValueConvertFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.convertType = $param$convertType;
            currentFrame.convertTypeValid = $valid$$convertType;
            currentFrame.value = $param$value;
            currentFrame.valueValid = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Resumable wrapper around Freeze.freeze, following the same frame pattern as clone.
     */
    public static Object freeze(Strand strand, Object $param$value, boolean $valid$$value){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            freezeFrame currentFrame = (freezeFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            $param$value = currentFrame.value;
            $valid$$value = currentFrame.valueValid;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        returnValue = strand.returnValue;
                    } else {
                        //external function invocation
                        returnValue = Freeze.freeze(strand, $param$value);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }
            freezeFrame currentFrame = new freezeFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.value = $param$value;
            currentFrame.valueValid = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Returns a primitive boolean, so the frame stores returnValue as boolean rather than Object.
     */
    public static boolean isFrozen(Strand strand, Object $param$value, boolean $valid$$value){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // false is what is returned when the call yields before any answer exists. Callers check
        // strand.isYielded() before trusting the value, as the ___init functions do after their
        // own calls.
        boolean returnValue = false;
        if (strand.resumeIndex > 0) {
            isFrozenFrame currentFrame = (isFrozenFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            $param$value = currentFrame.value;
            $valid$$value = currentFrame.valueValid;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // The strand keeps results as Object, so the stored Boolean is unboxed
                        // here. A null value at this point would throw NullPointerException.
                        returnValue = (Boolean)strand.returnValue;
                    } else {
                        //external function invocation
                        returnValue = IsFrozen.isFrozen(strand, $param$value);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }

            isFrozenFrame currentFrame = new isFrozenFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.value = $param$value;
            currentFrame.valueValid = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Resumable wrapper around Iterate.iterate. Its argument is called data and is saved in the
     * frame as data and dataValid.
     */
    public static Object iterate(Strand strand, Object $param$data, boolean $valid$$data){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            iterateFrame currentFrame = (iterateFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            $param$data = currentFrame.data;
            $valid$$data = currentFrame.dataValid;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        returnValue = strand.returnValue;
                    } else {
                        //external function invocation
                        returnValue = Iterate.iterate(strand, $param$data);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }
            iterateFrame currentFrame = new iterateFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.data = $param$data;
            currentFrame.dataValid = $valid$$data;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Returns a primitive long, which is 0 when the call yields before a result exists.
     */
    public static long length(Strand strand, Object $param$value, boolean $valid$$value){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        long returnValue = 0;
        if (strand.resumeIndex > 0) {
            lengthFrame currentFrame = (lengthFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            $param$value = currentFrame.value;
            $valid$$value = currentFrame.valueValid;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // The blocked path receives an Object from the strand, so
                        // TypeChecker.anyToInt converts it to the long this method returns.
                        returnValue = TypeChecker.anyToInt(strand.returnValue);
                    } else {
                        //external function invocation
                        returnValue = Length.length(strand, $param$value);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }

            lengthFrame currentFrame = new lengthFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.value = $param$value;
            currentFrame.valueValid = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Resumable wrapper around Next.next. The iterator argument and its flag are saved in and
     * restored from the frame.
     */
    public static Object next(Strand strand, Object $param$iterator, boolean $valid$$iterator){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            nextFrame currentFrame = (nextFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame.returnValue;
            $param$iterator = currentFrame.iterator;
            $valid$$iterator = currentFrame.iteratorValid;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        returnValue = strand.returnValue;
                    } else {
                        //external function invocation
                        returnValue = Next.next(strand, $param$iterator);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }
            nextFrame currentFrame = new nextFrame();
            currentFrame.returnValue = returnValue;
            currentFrame.iterator = $param$iterator;
            currentFrame.iteratorValid = $valid$$iterator;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }
}
