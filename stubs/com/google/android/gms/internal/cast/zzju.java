// Stand-in for the outside enum of library features: each feature and its number.
package com.google.android.gms.internal.cast;

public enum zzju {
    NEXT_BUTTON(1),
    PREVIOUS_BUTTON(2),
    FEATURE_USAGE_REPORT(3);

    private final int number;

    zzju(int number) {
        this.number = number;
    }

    public int zza() {
        return number;
    }
}
