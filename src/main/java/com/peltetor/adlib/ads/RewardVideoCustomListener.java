package com.peltetor.adlib.ads;

import com.peltetor.adlib.ads.obj.CustomAdInfo;

/**
 * Callbacks of rewarded video ads; extraData is the scene id the reward was asked for.
 */
public interface RewardVideoCustomListener {
    void onReward(CustomAdInfo customAdInfo, String extraData);

    void onPlayEnd();

    void onLoaded();
}
