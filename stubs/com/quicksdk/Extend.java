/*
 * Stand-in for the QuickSDK channel SDK (sign-in and billing service, not rebuilt here).
 */
package com.quicksdk;

/**
 * Channel type 0 and no extra functions, unless a test's own call sets the channel type.
 */
public class Extend {
    private static final Extend INSTANCE = new Extend();
    private int channelType = 0;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public void setChannelTypeForTest(int channelType) {
        this.channelType = channelType;
    }

    public int getChannelType() {
        return channelType;
    }

    public boolean isFunctionSupported(int functionType) {
        return false;
    }
}
