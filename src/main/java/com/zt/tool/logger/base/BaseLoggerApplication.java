/*
 * Application base that enables debug logging and a local log cache when the process starts, and
 * logs through the shared LoggerUtils under its own class name.
 */
package com.zt.tool.logger.base;

import android.app.Application;

import com.zt.tool.logger.LoggerUtils;
import com.zt.tool.logger.impl.ILoggerListener;

import java.util.logging.Level;

/**
 * 用于上报日志Application
 */
public class BaseLoggerApplication extends Application implements ILoggerListener {

    @Override
    public void onCreate() {
        super.onCreate();
        LoggerUtils.getInstance().setDebug(true);
        // The cache name joins package and start time, e.g. package com.example started at 1000
        // gives com.example_1000; Level.ALL keeps every level.
        LoggerUtils.getInstance().setLocalCache(this,
                getApplicationContext().getPackageName() + "_" + System.currentTimeMillis(), Level.ALL);
    }


    @Override
    public void log(String tag, Object msg) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).log(tag,msg);
    }

    @Override
    public void warn(String tag, String msg) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).warn(tag,msg);
    }

    @Override
    public void error(Throwable e, String msg) {
        LoggerUtils.getInstance().setTag(getClass().getSimpleName()).error(e,msg);
    }
}
