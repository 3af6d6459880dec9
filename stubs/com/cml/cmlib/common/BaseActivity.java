// Replacement for the common SDK library's base activity (com.cml.cmlib): a plain framework Activity.
package com.cml.cmlib.common;

import android.app.Activity;

public class BaseActivity extends Activity {
}
