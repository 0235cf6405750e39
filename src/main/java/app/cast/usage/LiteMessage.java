/*
 * Base for the small message classes. Each subclass registers one default instance in a shared
 * registry keyed by class and answers numbered requests in dynamicMethod. In return it gets
 * createBuilder and a toString that prints only the fields differing from that default.
 */
package app.cast.usage;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends MessageBuilder<M>> implements MessageBase {
    /**
     * A second registration for the same class replaces the first.
     */
    private static final Map<Class<?>, LiteMessage<?, ?>> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> messageClass, T defaultInstance) {
        DEFAULT_INSTANCES.put(messageClass, defaultInstance);
    }

    // 1 initialized, 3 schema info, 4 new mutable instance, 5 new builder, 6 default instance
    public abstract Object dynamicMethod(int method, Object arg1, Object arg2);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(", ", getClass().getSimpleName() + "{", "}");
        // The class must already have registered its default instance, as the subclasses' static
        // blocks do; otherwise defaults is null and reading fields from it fails.
        Object defaults = DEFAULT_INSTANCES.get(getClass());
        for (Field field : getClass().getDeclaredFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || name.equals("bitField0_")) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(this);
                if (!Objects.equals(value, field.get(defaults))) {
                    // Drops the name's trailing character, so featureUsage_ prints as
                    // featureUsage; a nested message prints through its own toString.
                    text.add(name.substring(0, name.length() - 1) + "=" + value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.toString();
    }
}
