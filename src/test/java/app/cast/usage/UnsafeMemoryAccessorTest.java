/*
 * Tests a concrete accessor built on UnsafeAccess.UNSAFE against a small object using real field
 * offsets. It covers put-then-get round trips and writes that must leave adjacent fields
 * unchanged.
 */
package app.cast.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnsafeMemoryAccessorTest {
    /**
     * A boolean followed by three bytes, so these small fields may share one 4-byte word, where a
     * whole-word write could disturb the neighbours.
     */
    static class Fields {
        boolean flag;
        byte first = 11;
        byte second = 22;
        byte third = 33;
        float ratio;
        double amount;
    }

    private final UnsafeMemoryAccessor accessor = new UnsafeMemoryAccessor(UnsafeAccess.UNSAFE);

    private static long offset(String name) throws NoSuchFieldException {
        // Offsets come from the same Unsafe the accessor uses.
        return UnsafeAccess.UNSAFE.objectFieldOffset(Fields.class.getDeclaredField(name));
    }

    @Test
    public void putThenGetGivesEachValueBack() throws Exception {
        Fields fields = new Fields();
        accessor.putBoolean(fields, offset("flag"), true);
        // -7 checks that a negative byte comes back with its sign, not as the unsigned 249.
        accessor.putByte(fields, offset("second"), (byte) -7);
        accessor.putFloat(fields, offset("ratio"), 2.5f);
        accessor.putDouble(fields, offset("amount"), -1.25);
        assertTrue(fields.flag);
        assertTrue(accessor.getBoolean(fields, offset("flag")));
        assertEquals(-7, fields.second);
        assertEquals(2.5f, accessor.getFloat(fields, offset("ratio")), 0f);
        assertEquals(-1.25, accessor.getDouble(fields, offset("amount")), 0);
        accessor.putBoolean(fields, offset("flag"), false);
        assertFalse(accessor.getBoolean(fields, offset("flag")));
    }

    @Test
    public void writingOneByteLeavesItsNeighboursInTheWord() throws Exception {
        Fields fields = new Fields();
        accessor.putByte(fields, offset("second"), (byte) 0x7F);
        accessor.putBoolean(fields, offset("flag"), true);
        assertEquals(11, fields.first);
        assertEquals(0x7F, fields.second);
        assertEquals(33, fields.third);
        // ratio follows the bytes and must still read 0 after both writes.
        assertEquals(0, fields.ratio, 0f);
    }
}
