package com.peltetor.adlib.ads.platGM.util;

import com.bytedance.msdk.api.AdError;
import com.cml.cmlib.util.LogUtil;

public class GmUtils {

	/**
	 * Logs a mediation failure with the SDK's error code and message.
	 */
	public static void LogFailInfo(String tag, String msg, AdError adError) {
		LogUtil.e(tag, msg + " errCode: " + adError.code + ", errMsg: " + adError.message);
	}
}
