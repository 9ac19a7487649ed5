/*
 * Application class that adds nothing to BaseApplication's behavior.
 */
package com.milarex.app;

import com.milarex.app.base.BaseApplication;

public class MainApplication extends BaseApplication {
}
