// Plain stand-in for the YSDK sign-in SDK (com.tencent.ysdk): a login result; ret 0 is success, otherwise msg says why.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int ret;
    public String msg;

    public UserLoginRet(int ret, String msg) {
        this.ret = ret;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "UserLoginRet{ret=" + ret + ", msg='" + msg + "'}";
    }
}
