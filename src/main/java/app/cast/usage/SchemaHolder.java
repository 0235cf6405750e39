package app.cast.usage;

public final class SchemaHolder {
    public static final InstanceSchema FULL_SCHEMA;
    public static final InstanceSchema LITE_SCHEMA;

    static {
        // The full schema exists only when the full protobuf runtime is on the classpath
        InstanceSchema fullSchema = null;
        try {
            Class<?> schemaClass = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            fullSchema = (InstanceSchema)schemaClass.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
        }

        FULL_SCHEMA = fullSchema;
        LITE_SCHEMA = new InstanceSchema();
    }
}
