/*
 * Turns a failed API call's throwable into a user-facing error dialog as a side effect of
 * construction. It prints the stack trace, then picks a message by exception type and shows it
 * through the shared dialog helper.
 */
package com.renrilin.renrilin.apisupport;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.renrilin.renrilin.utils.utils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Constructor will initialized with api throwable, and generate error message based on throwable
 */
public class ApiError {
    public static String ERROR_PARSING = "ups something went wrong";
    public static String SERVER_ERROR = "Server Error";
    private String ERROR_NO_INTERNET = "Please check your internet connection.";
    private String ERROR_TIMEOUT = "ups something went wrong";
    private String ERROR_COMMON = "Server Unreachable";

    public ApiError(Context mContext, Throwable t) {
        t.printStackTrace();
        // Order matters: ConnectException is a SocketException and MalformedJsonException is an
        // IOException, so the narrower checks must come first. A throwable that matches no branch,
        // such as an unrelated runtime exception, shows no dialog.
        if (t instanceof ConnectException) {
            utils.showMessageDialog(mContext, "Error", ERROR_NO_INTERNET);
        } else if (t instanceof SocketTimeoutException) {
            utils.showMessageDialog(mContext, "Error", ERROR_TIMEOUT);
        } else if (t instanceof MalformedJsonException) {
            utils.showMessageDialog(mContext, "Error", ERROR_COMMON);
        } else if (t instanceof SocketException) {
            utils.showMessageDialog(mContext, "Error", ERROR_TIMEOUT);
        } else if (t instanceof IOException) {
            utils.showMessageDialog(mContext, "Error", ERROR_COMMON);
        } else if (t instanceof JsonSyntaxException) {
            utils.showMessageDialog(mContext, "Error", ERROR_COMMON);
        }
    }
}
