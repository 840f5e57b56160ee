/*
 * Gson model for a simple response carrying a numeric code, a message and a url.
 */
package com.renrilin.renrilin.apisupport;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("code")
    public int statusCode;
    @SerializedName("message")
    public String messages;
    @SerializedName("url")
    public String url;
}
