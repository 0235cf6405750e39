/*
 * Obtains sun.misc.Unsafe reflectively and reads or writes a single byte by working on the aligned
 * 4-byte int that contains it. shift picks which 8 bits of that int the byte occupies for the
 * chosen byte order.
 */
package app.cast.usage;

import java.lang.reflect.Field;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    static final Unsafe UNSAFE = getUnsafe();
    /**
     * True only when native order is big endian. getInt reads in native order, so the method
     * variant must match this flag, or the mirrored byte within the word is addressed.
     */
    public static final boolean IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private static Unsafe getUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Runs during static initialisation, so a failure surfaces as
            // ExceptionInInitializerError and leaves the class unusable.
            throw new IllegalStateException(e);
        }
    }

    private static int shift(long offset, boolean bigEndian) {
        // Offset 13 gives index 1, so the shift is 8 little endian and (3 - 1) * 8 = 16 big
        // endian; the containing word starts at offset 12.
        int index = (int) offset & 3;
        return (bigEndian ? 3 - index : index) << 3;
    }

    private static void putByte(Object target, long offset, byte value, int shift) {
        long wordOffset = offset & ~3L;
        int word = UNSAFE.getInt(target, wordOffset);
        // Clears the target 8 bits and ors in the byte masked to 0xFF, so a negative byte such as
        // -7 does not sign-extend into the neighbouring bytes.
        UNSAFE.putInt(target, wordOffset, (word & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    private static boolean getBoolean(Object target, long offset, int shift) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> shift) & 0xFF) != 0;
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, shift(offset, true));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, shift(offset, false));
    }

    public static boolean getBooleanBigEndian(Object target, long offset) {
        return getBoolean(target, offset, shift(offset, true));
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return getBoolean(target, offset, shift(offset, false));
    }
}
