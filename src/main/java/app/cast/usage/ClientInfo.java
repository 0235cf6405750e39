/*
 * Message carrying two strings, clientName_ and appId_, which stay empty until set. It registers
 * its default instance at class load and is filled through static setters applied to a builder's
 * instance.
 */
package app.cast.usage;

import java.util.Objects;

public final class ClientInfo extends LiteMessage<ClientInfo, MessageBuilder<ClientInfo>> implements LiteMessageOrBuilder {
    private static final ClientInfo DEFAULT_INSTANCE;
    /**
     * Bit 1 records that clientName_ was set and bit 2 that appId_ was, so setting both gives 3.
     */
    private int bitField0_;
    private String clientName_ = "";
    private String appId_ = "";

    public static MessageBuilder<ClientInfo> newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        LiteMessage.registerDefaultInstance(ClientInfo.class, clientInfo);
    }

    /**
     * The null check runs first, so a null value throws before the bit is set or the field
     * changes.
     */
    public static void setClientName(ClientInfo instance, String value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 1;
        instance.clientName_ = value;
    }

    public static void setAppId(ClientInfo instance, String value) {
        Objects.requireNonNull(value);
        instance.bitField0_ |= 2;
        instance.appId_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        return switch (method) {
            case 1 -> (byte) 1;
            case 4 -> new ClientInfo();
            case 5 -> new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
