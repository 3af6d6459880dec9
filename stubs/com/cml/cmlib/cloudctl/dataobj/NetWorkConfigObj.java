// Replacement for the common SDK library's remote-config object (com.cml.cmlib): the fields the app reads.
package com.cml.cmlib.cloudctl.dataobj;

import java.util.List;

public class NetWorkConfigObj {
    public int isShowLock;
    public int isShowAutoAd;
    public int abPage;
    public int isopen;
    public int e;
    public List<NetWorkConfigSubObj> apps;
}
