package com.peltetor.adlib.ads;

/**
 * Holds the "ads removed for a while" switch: while bRemoveAdInTime is set, AdTimer skips its
 * automatic firing.
 */
public class RemoveAdMgr {
    private static RemoveAdMgr sInstance;

    public boolean bRemoveAdInTime = false;

    public static RemoveAdMgr getInstance() {
        if (sInstance == null) {
            sInstance = new RemoveAdMgr();
        }
        return sInstance;
    }
}
