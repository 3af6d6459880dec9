// Plain stand-in for the YSDK sign-in SDK (com.tencent.ysdk): an anti-addiction instruction; ret 0 means it is to be executed (shown to the player).
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public String title;
    public String content;

    public AntiAddictRet(int ret, String title, String content) {
        this.ret = ret;
        this.title = title;
        this.content = content;
    }
}
