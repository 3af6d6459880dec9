package com.peltetor.adlib.ads.platGM.config;

import android.app.Application;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.peltetor.adlib.ads.platGM.AdConstantGm;

/**
 * Starts the GM mediation SDK with the app's id and name.
 */
public class GMAdManagerHolder {

	public static void init(Application app) {
		GMMediationAdSdk.initialize(app, AdConstantGm.appId, AdConstantGm.appName);
	}
}
