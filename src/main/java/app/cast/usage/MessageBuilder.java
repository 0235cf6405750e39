/*
 * Holds one mutable message, created from a default through dynamicMethod(4), for static setters
 * to fill. build checks that dynamicMethod(1) returns 1 and then hands back that same object.
 */
package app.cast.usage;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class MessageBuilder<M extends LiteMessage<M, ?>> {
    public M instance;
    public boolean isBuilt;

    public MessageBuilder(M defaultInstance) {
        instance = newMutableInstance(defaultInstance);
    }

    @SuppressWarnings("unchecked")
    private static <M extends LiteMessage<M, ?>> M newMutableInstance(M message) {
        return (M) message.dynamicMethod(4, null, null);
    }

    public M build() {
        if ((byte) instance.dynamicMethod(1, null, null) != 1) {
            throw new IllegalStateException("Message is missing required fields: " + instance);
        }
        isBuilt = true;
        // Returns the live instance, not a copy, so later writes through instance change the built
        // message unless copyOnWrite runs first.
        return instance;
    }

    public void copyOnWrite() {
        // Shallow copy of the concrete class's non-static fields: nested messages and lists are
        // shared, and isBuilt keeps its value.
        M copy = newMutableInstance(instance);
        for (Field field : instance.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                try {
                    field.set(copy, field.get(instance));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        instance = copy;
    }
}
