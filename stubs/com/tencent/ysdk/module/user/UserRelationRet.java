// Plain stand-in for the YSDK sign-in SDK (com.tencent.ysdk): a relation query result (never sent by the stand-in).
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
