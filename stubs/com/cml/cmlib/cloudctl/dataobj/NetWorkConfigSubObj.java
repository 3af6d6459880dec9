// Replacement for the common SDK library's remote-config entry of "apps" (com.cml.cmlib): nothing reads
// its contents, so it holds none.
package com.cml.cmlib.cloudctl.dataobj;

public class NetWorkConfigSubObj {
}
