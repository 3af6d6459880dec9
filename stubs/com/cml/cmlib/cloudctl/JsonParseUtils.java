// Replacement for the common SDK library's remote-config parser (com.cml.cmlib), on org.json.
package com.cml.cmlib.cloudctl;

import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigObj;
import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigSubObj;
import com.cml.cmlib.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class JsonParseUtils {
    private static final String TAG = "JsonParseUtils";

    /** The config object, or null when the text is no JSON object. */
    public static NetWorkConfigObj parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            NetWorkConfigObj obj = new NetWorkConfigObj();
            obj.isShowLock = json.optInt("isShowLock");
            obj.isShowAutoAd = json.optInt("isShowAutoAd");
            obj.abPage = json.optInt("abPage");
            obj.isopen = json.optInt("isopen");
            obj.e = json.optInt("e");
            JSONArray apps = json.optJSONArray("apps");
            if (apps != null) {
                obj.apps = new ArrayList<>();
                for (int i = 0; i < apps.length(); i++) {
                    obj.apps.add(new NetWorkConfigSubObj());
                }
            }
            return obj;
        } catch (JSONException ex) {
            LogUtil.e(TAG, "config is no JSON object: " + ex.getMessage());
            return null;
        }
    }
}
