package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: the impression info that the stand-in ads report,
 * with the members the app reads. Every stand-in impression earns the same small fixed revenue.
 */
public class ATAdInfo {
    private final String format;

    public ATAdInfo(String format) {
        this.format = format;
    }

    public double getPublisherRevenue() {
        return 0.001;
    }

    public String getCurrency() {
        return "USD";
    }

    public String getNetworkName() {
        return "stand-in";
    }

    public String getTopOnAdFormat() {
        return format;
    }

    @Override
    public String toString() {
        return "ATAdInfo(" + format + ", " + getPublisherRevenue() + " " + getCurrency() + ")";
    }
}
