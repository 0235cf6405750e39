/*
 * Implements MemoryAccess on top of sun.misc.Unsafe for reading and writing by object and offset.
 * Doubles and floats travel as raw bit patterns through the long and int accessors. Bytes and
 * booleans go to UnsafeAccess helpers chosen by IS_BIG_ENDIAN.
 */
package app.cast.usage;

import memory.MemoryAccess;
import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccess {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(getLong(target, offset));
    }

    @Override
    public final float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(getInt(target, offset));
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            // True is written as byte 1 and false as byte 0.
            UnsafeAccess.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        } else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits folds every NaN into one canonical pattern, so NaN payloads are not
        // preserved. The same holds for floatToIntBits in putFloat.
        putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        putInt(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(Object target, long offset) {
        if (UnsafeAccess.IS_BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(target, offset);
        }
        return UnsafeAccess.getBooleanLittleEndian(target, offset);
    }
}
