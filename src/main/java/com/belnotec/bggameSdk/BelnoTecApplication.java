package com.belnotec.bggameSdk;

import com.belnotec.bggameSdk.bggame.chinaImpl;
import com.zt.tool.logger.base.BaseLoggerApplication;

/**
 * The game's Application: logging starts with it, and the platform gets the server address that
 * the app's settings give.
 */
public class BelnoTecApplication extends BaseLoggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        chinaImpl.getInstance().setServerUrl(getString(getResources().getIdentifier("server_url", "string", getPackageName())));
    }
}
