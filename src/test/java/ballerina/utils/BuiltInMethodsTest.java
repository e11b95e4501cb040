/*
 * Runs the built-ins through built_in_methods on fresh maps from nestedMap, checking cloning,
 * freezing, iteration, length and conversion, and that a strand resumed from an extern gets its
 * saved value back. JUnit makes a new instance, and so a new strand, for each test.
 */
package ballerina.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.TypedescValue;
import org.junit.Test;

public class BuiltInMethodsTest {

    private final Strand strand = new Strand(new Scheduler(false));

    /** {a: 1, b: {c: "x"}} */
    private static MapValue<String, Object> nestedMap() {
        // Built anew on each call, so a test may change or freeze the result without touching
        // another test's map.
        MapValue<String, Object> inner = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        inner.put("c", "x");
        MapValue<String, Object> map = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        map.put("a", 1L);
        map.put("b", inner);
        return map;
    }

    private Object convert(BType type, Object value) {
        return built_in_methods.simpleValueConvert(strand, new TypedescValue(type), true, value, true);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cloneIsADeepCopy() {
        MapValue<String, Object> map = nestedMap();
        MapValue<String, Object> copy = (MapValue<String, Object>) built_in_methods.clone(strand, map, true);
        ((MapValue<String, Object>) copy.get("b")).put("c", "changed");
        copy.put("a", 2L);
        // Key order survives the copy, and the original still holding 1 and "x" after both edits
        // shows the inner map was copied rather than shared.
        assertEquals(List.of("a", "b"), List.copyOf(copy.keySet()));
        assertEquals(1L, map.get("a"));
        assertEquals("x", ((MapValue<String, Object>) map.get("b")).get("c"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void frozenMapRejectsChangesAndItsCloneDoesNot() {
        MapValue<String, Object> map = nestedMap();
        assertFalse(built_in_methods.isFrozen(strand, map, true));
        assertSame(map, built_in_methods.freeze(strand, map, true));
        assertTrue(built_in_methods.isFrozen(strand, map, true));
        // The inner map is frozen too, because freeze recurses into members.
        assertTrue(built_in_methods.isFrozen(strand, map.get("b"), true));
        // A frozen map must panic with an ErrorValue on put and on remove; any other exception
        // ends the test with an error.
        try {
            ((MapValue<String, Object>) map.get("b")).put("d", 1L);
            fail("a frozen inner map took a put");
        } catch (ErrorValue expected) {
        }
        try {
            map.remove("a");
            fail("a frozen map took a remove");
        } catch (ErrorValue expected) {
        }
        // The clone of a frozen map comes back unfrozen.
        assertFalse(built_in_methods.isFrozen(strand, built_in_methods.clone(strand, map, true), true));
    }

    @Test
    public void iterateGivesMembersInOrderThenNil() {
        Object members = built_in_methods.iterate(strand, nestedMap(), true);
        // Members come in insertion order: 1 for a, then the inner map for b, then nil once none
        // is left.
        assertEquals(1L, built_in_methods.next(strand, members, true));
        assertTrue(built_in_methods.next(strand, members, true) instanceof MapValue);
        assertNull(built_in_methods.next(strand, members, true));
        // "hé" splits into two one-character strings, the second being the accented letter.
        Object characters = built_in_methods.iterate(strand, "hé", true);
        assertEquals("h", built_in_methods.next(strand, characters, true));
        assertEquals("é", built_in_methods.next(strand, characters, true));
        assertNull(built_in_methods.next(strand, characters, true));
    }

    @Test
    public void lengthOfStringAndMapAndPanicForInt() {
        assertEquals(3, built_in_methods.length(strand, "abc", true));
        // Only top-level entries count: the inner map adds one, not its own member.
        assertEquals(2, built_in_methods.length(strand, nestedMap(), true));
        try {
            built_in_methods.length(strand, 5L, true);
            fail("an int has a length");
        } catch (ErrorValue expected) {
        }
    }

    @Test
    public void simpleValueConvertToEachTarget() {
        // The expected values trace through SimpleValueConvert: 2.5 rounds to 3, true becomes 1.0,
        // "TRUE" matches regardless of case, and 0 is false.
        assertEquals(42L, convert(BTypes.typeInt, "42"));
        assertEquals(3L, convert(BTypes.typeInt, 2.5));
        assertEquals(1.0, convert(BTypes.typeFloat, true));
        assertEquals("2.5", convert(BTypes.typeString, 2.5));
        assertEquals(true, convert(BTypes.typeBoolean, "TRUE"));
        assertEquals(false, convert(BTypes.typeBoolean, 0L));
        // The message comes from createConversionError: the value's type string, then the target
        // int.
        ErrorValue error = (ErrorValue) convert(BTypes.typeInt, "abc");
        assertEquals("cannot convert 'string' value to type 'int'", error.getMessage());
        // nil is none of the four simple Java types, and any is no supported target, so both give
        // error values, not panics.
        assertTrue(convert(BTypes.typeFloat, null) instanceof ErrorValue);
        assertTrue(convert(BTypes.typeAny, 1L) instanceof ErrorValue);
    }

    @Test
    public void resumedBuiltInReturnsTheExternResult() {
        // With the strand marked blocked on an extern, the built-in returns strand.returnValue
        // instead of working on its argument and clears the flag, so clone yields "saved".
        strand.blockedOnExtern = true;
        strand.returnValue = "saved";
        assertEquals("saved", built_in_methods.clone(strand, nestedMap(), true));
        assertFalse(strand.blockedOnExtern);
        strand.blockedOnExtern = true;
        // Likewise length gives the saved 7, not the 3 that "abc" would give.
        strand.returnValue = 7L;
        assertEquals(7, built_in_methods.length(strand, "abc", true));
        assertFalse(strand.blockedOnExtern);
    }
}
