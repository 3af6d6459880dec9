// Plain stand-in for the YSDK sign-in SDK (com.tencent.ysdk): the login platform (only the guest login is used).
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
