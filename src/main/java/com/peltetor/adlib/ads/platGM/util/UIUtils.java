package com.peltetor.adlib.ads.platGM.util;

import android.view.View;
import android.view.ViewGroup;

public class UIUtils {

	/**
	 * Takes the view out of its parent, so it can be added to another container.
	 */
	public static void removeFromParent(View view) {
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
