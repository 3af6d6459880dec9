// Plain stand-in for the YSDK sign-in SDK (com.tencent.ysdk): the user callbacks, delivered on the main thread.
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnWakeupNotify(WakeupRet ret);

    void OnLoginNotify(UserLoginRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
