package com.zt.tool.logger.impl;

/**
 * What a class that logs through LoggerUtils offers.
 */
public interface ILoggerListener {

    void log(String tag, Object msg);

    void warn(String tag, String msg);

    void error(Throwable e, String msg);
}
