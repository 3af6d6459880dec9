// Plain stand-in for the YSDK sign-in SDK (com.tencent.ysdk): the anti-addiction callbacks, delivered on the main thread.
package com.tencent.ysdk.module.antiaddiction.listener;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

public interface AntiAddictListener {
    void onLoginLimitNotify(AntiAddictRet ret);

    void onTimeLimitNotify(AntiAddictRet ret);
}
