/*
 * Message holding the ids of used features and the ClientInfo of the reporting app. Each feature
 * is stored as the int from its zzju value's zza(), and setting the client info records bit 1.
 */
package app.cast.usage;

import com.google.android.gms.internal.cast.zzju;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FeatureUsageData extends LiteMessage<FeatureUsageData, MessageBuilder<FeatureUsageData>> implements LiteMessageOrBuilder {
    private static final FeatureUsageData DEFAULT_INSTANCE;
    private int bitField0_;
    /**
     * Starts as an immutable empty list shared with the default instance, so it has to be replaced
     * rather than added to in place.
     */
    private List<Integer> features_ = List.of();
    private ClientInfo clientInfo_;

    public static MessageBuilder<FeatureUsageData> newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        FeatureUsageData featureUsageData = new FeatureUsageData();
        DEFAULT_INSTANCE = featureUsageData;
        LiteMessage.registerDefaultInstance(FeatureUsageData.class, featureUsageData);
    }

    public static void addAllFeatures(FeatureUsageData instance, Iterable<? extends zzju> values) {
        // Copying into a new ArrayList works around the immutable starting list and gives each
        // call its own list; appending NEXT_BUTTON and FEATURE_USAGE_REPORT to an empty list gives
        // [1, 3], keeping order and any duplicates.
        List<Integer> features = new ArrayList<>(instance.features_);
        for (zzju value : values) {
            features.add(value.zza());
        }
        instance.features_ = features;
    }

    public static void setClientInfo(FeatureUsageData instance, ClientInfo value) {
        Objects.requireNonNull(value);
        instance.clientInfo_ = value;
        instance.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        return switch (method) {
            case 1 -> (byte) 1;
            case 4 -> new FeatureUsageData();
            case 5 -> new MessageBuilder<>(DEFAULT_INSTANCE);
            case 6 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
