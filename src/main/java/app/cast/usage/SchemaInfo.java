/*
 * Holds a default message, an info string and an objects array, storing the array reference
 * exactly as passed without copying it.
 */
package app.cast.usage;

public final class SchemaInfo {
    public final MessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public SchemaInfo(MessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
