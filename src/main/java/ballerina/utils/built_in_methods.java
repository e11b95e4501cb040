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
 * Each method wraps one extern call in the same resumable pattern. The frame saves the result,
 * every argument with its $valid$ flag, and the case. On resume the call then sees the arguments
 * it was first given.
 */
public class built_in_methods {

    /**
     * Returns Clone.clone of the value. If the extern yields, case 1 is saved. On resume the
     * result is read from strand.returnValue instead of calling the extern again.
     */
    public static Object clone(Strand strand, Object $param$value, boolean $valid$$value){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            cloneFrame currentFrame = (cloneFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame._0;
            $param$value = currentFrame._1;
            // The $valid$ flag is only saved and restored here, never read.
            $valid$$value = currentFrame._syn0;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    // A strand blocked on an extern has already made the call. The flag is cleared
                    // so the next extern call on this strand is not taken as a finished one.
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        returnValue = strand.returnValue;
                    } else {
                        //external function invocation
                        returnValue = Clone.clone(strand, $param$value);
                    }
                    // This test follows both branches. A resumed call that yields again saves case
                    // 1 once more.
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }
            cloneFrame currentFrame = new cloneFrame();
            currentFrame._0 = returnValue;
            currentFrame._1 = $param$value;
            currentFrame._syn0 = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Converts value to the given type through SimpleValueConvert. Both arguments and both $valid$
     * flags travel in the frame across a yield.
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
            returnValue = currentFrame._0;
            $param$convertType = currentFrame._1;
            $valid$$convertType = currentFrame._syn0;
            $param$value = currentFrame._2;
            $valid$$value = currentFrame._syn1;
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
                        returnValue = SimpleValueConvert.simpleValueConvert(strand, $param$convertType, $param$value);
                    }
                    if (strand.isYielded()) {
                        break;
                    }
                case 2:
                    return returnValue;
            }
            simpleValueConvertFrame currentFrame = new simpleValueConvertFrame();
            currentFrame._0 = returnValue;
            currentFrame._1 = $param$convertType;
            currentFrame._syn0 = $valid$$convertType;
            currentFrame._2 = $param$value;
            currentFrame._syn1 = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Returns Freeze.freeze of the value. The resume behaviour is the same as clone.
     */
    public static Object freeze(Strand strand, Object $param$value, boolean $valid$$value){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            freezeFrame currentFrame = (freezeFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame._0;
            $param$value = currentFrame._1;
            $valid$$value = currentFrame._syn0;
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
            currentFrame._0 = returnValue;
            currentFrame._1 = $param$value;
            currentFrame._syn0 = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Returns a primitive boolean, so the frame stores _0 as boolean rather than Object.
     */
    public static boolean isFrozen(Strand strand, Object $param$value, boolean $valid$$value){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        boolean returnValue = false;
        if (strand.resumeIndex > 0) {
            isFrozenFrame currentFrame = (isFrozenFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame._0;
            $param$value = currentFrame._1;
            $valid$$value = currentFrame._syn0;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // Unboxing a null strand.returnValue would throw NullPointerException, so
                        // a resumed extern must leave a Boolean there.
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
            currentFrame._0 = returnValue;
            currentFrame._1 = $param$value;
            currentFrame._syn0 = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Returns Iterate.iterate of the data. The resume behaviour is the same as clone.
     */
    public static Object iterate(Strand strand, Object $param$data, boolean $valid$$data){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            iterateFrame currentFrame = (iterateFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame._0;
            $param$data = currentFrame._1;
            $valid$$data = currentFrame._syn0;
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
            currentFrame._0 = returnValue;
            currentFrame._1 = $param$data;
            currentFrame._syn0 = $valid$$data;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Returns a primitive long, with the matching long slot in lengthFrame.
     */
    public static long length(Strand strand, Object $param$value, boolean $valid$$value){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        long returnValue = 0;
        if (strand.resumeIndex > 0) {
            lengthFrame currentFrame = (lengthFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame._0;
            $param$value = currentFrame._1;
            $valid$$value = currentFrame._syn0;
            state = currentFrame.state;
        }
        while (true) {
            switch (state) {
                case 0:
                case 1:
                    state = 1;
                    if (strand.isBlockedOnExtern()) {
                        strand.blockedOnExtern = false;
                        // The resumed result arrives boxed in strand.returnValue and is converted
                        // to long through TypeChecker.anyToInt.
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
            currentFrame._0 = returnValue;
            currentFrame._1 = $param$value;
            currentFrame._syn0 = $valid$$value;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }


    /**
     * Returns Next.next of the iterator. The resume behaviour is the same as clone.
     */
    public static Object next(Strand strand, Object $param$iterator, boolean $valid$$iterator){
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object returnValue = null;
        if (strand.resumeIndex > 0) {
            nextFrame currentFrame = (nextFrame) strand.frames[--strand.resumeIndex];
            returnValue = currentFrame._0;
            $param$iterator = currentFrame._1;
            $valid$$iterator = currentFrame._syn0;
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
            currentFrame._0 = returnValue;
            currentFrame._1 = $param$iterator;
            currentFrame._syn0 = $valid$$iterator;
            currentFrame.state = state;
            strand.frames[strand.resumeIndex++] = currentFrame;
            return returnValue;
        }
    }
}
