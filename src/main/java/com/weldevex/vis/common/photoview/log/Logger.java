/*
 * Declares logging calls at five levels, each taking a tag and message, with or without a
 * Throwable, and returning an int, so callers can switch logging implementations behind one type.
 */
package com.weldevex.vis.common.photoview.log;

/**
 * Abstracts the logging of messages,
 * for specific implementations of logging
 */
public interface Logger {
    public int v(String tag, String msg);

    public int v(String tag, String msg, Throwable tr);

    public int d(String tag, String msg);

    public int d(String tag, String msg, Throwable tr);

    public int i(String tag, String msg);

    public int i(String tag, String msg, Throwable tr);

    public int w(String tag, String msg);

    public int w(String tag, String msg, Throwable tr);

    public int e(String tag, String msg);

    public int e(String tag, String msg, Throwable tr);
}
