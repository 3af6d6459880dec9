// Plain stand-in for the YSDK sign-in SDK (com.tencent.ysdk): a wake-up result (never sent by the stand-in).
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
