/*
 * Process-wide logging singleton. Each message goes to Logcat while debug is on, and to a
 * java.util.logging file once setLocalCache has opened one; the two outputs are independent of
 * each other. The tag set through setTag serves as the Logcat tag and as a "[tag]" prefix in the
 * file.
 */
package com.zt.tool.logger;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Logs under the tag last set: to Logcat while debug is on, and to the local cache file once one
 * is open.
 */
public class LoggerUtils {
    private static LoggerUtils instance;
    /**
     * Off by default, so nothing reaches Logcat until setDebug(true).
     */
    private boolean debug = false;
    private String tag = "LoggerUtils";
    private Logger logger;
    private FileHandler fileHandler;

    public static synchronized LoggerUtils getInstance() {
        if (instance == null) {
            instance = new LoggerUtils();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Opens the file of that name in the app's cache directory, keeping records from that level up.
     */
    public void setLocalCache(Context context, String fileName, Level level) {
        try {
            // The true argument appends, keeping earlier records in the same file.
            FileHandler handler = new FileHandler(new File(context.getCacheDir(), fileName).getPath(), true);
            handler.setFormatter(new SimpleFormatter());
            handler.setLevel(level);
            // The first call creates a private anonymous logger that doesn't pass records to
            // parent handlers. Later calls remove and close the old file handler, so only one file
            // stays attached.
            if (logger == null) {
                logger = Logger.getAnonymousLogger();
                logger.setUseParentHandlers(false);
            } else {
                logger.removeHandler(fileHandler);
                fileHandler.close();
            }
            // The logger's level also filters, so records below level never reach the handler.
            logger.setLevel(level);
            logger.addHandler(handler);
            fileHandler = handler;
        } catch (IOException e) {
            // The constructor throws before anything is swapped, so on failure the previous file
            // handler stays in use.
            Log.e(tag, "setLocalCache", e);
        }
    }

    public LoggerUtils setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The tag argument goes into the text, while this.tag is the Logcat tag. With tag "net" and
     * msg 5, the text is "net : 5" in Logcat and "[tag] net : 5" in the file.
     */
    public void log(String tag, Object msg) {
        if (debug) {
            Log.d(this.tag, tag + " : " + msg);
        }
        write(Level.INFO, tag + " : " + msg, null);
    }

    public void warn(String tag, String msg) {
        if (debug) {
            Log.w(this.tag, tag + " : " + msg);
        }
        write(Level.WARNING, tag + " : " + msg, null);
    }

    public void error(Throwable e, String msg) {
        if (debug) {
            Log.e(this.tag, msg, e);
        }
        write(Level.SEVERE, msg, e);
    }

    private void write(Level level, String msg, Throwable e) {
        // Null until setLocalCache succeeds, so file output is skipped until then.
        if (logger != null) {
            logger.log(level, "[" + tag + "] " + msg, e);
        }
    }
}
