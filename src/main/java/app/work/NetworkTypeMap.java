/*
 * Maps each NetworkType ordinal to a fixed case number from 1 to 5, so a switch on the value keeps
 * working if the enum's ordinals change.
 */
package app.work;

import androidx.work.NetworkType;

/**
 * Lookup table from {@link NetworkType} ordinals to switch case indices.
 */
public abstract class NetworkTypeMap {
    /**
     * Sized to the enum; slots never set stay 0, which matches no case number.
     */
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    static {
        // A constant missing from the runtime enum raises NoSuchFieldError, which is caught so its
        // slot simply stays 0.
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) { }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) { }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) { }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) { }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) { }
    }
}
