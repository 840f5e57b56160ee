package com.renrilin.renrilin.apisupport;

import com.google.gson.annotations.SerializedName;

/**
 * Basic/BaseReaponse will use to define the respose common field,
 * which all api will required
 */
public class BaseResponse {
    @SerializedName("code")
    public int mHttpCode;
    @SerializedName("message")
    public String mApiMessage;
    /**
     * If "session" is absent the field stays false, so a missing key reads as an unexpired
     * session.
     */
    @SerializedName("session")
    public boolean isSessionExpire;
}
