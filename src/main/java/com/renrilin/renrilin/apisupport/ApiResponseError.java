/*
 * Gson model for an error body whose code, message and detail are all read as strings.
 */
package com.renrilin.renrilin.apisupport;

import com.google.gson.annotations.SerializedName;

public class ApiResponseError {

    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("detail")
    public String detail;
}
