/*
 * Holds a user response: a token string, the user object under "data" and a registration flag,
 * each decoded by Gson and exposed through accessors.
 */
package com.renrilin.renrilin.modal.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;

//user main model
public class UserData extends ApiResponse {
    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("data")
    @Expose
    private UserModal data;

    /**
     * Boxed Boolean, so a missing key leaves null; testing it directly in an if statement unboxes
     * it and throws NullPointerException.
     */
    @SerializedName("isRegister")
    @Expose
    private Boolean isRegister;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserModal getData() {
        return data;
    }

    public void setData(UserModal data) {
        this.data = data;
    }

    public Boolean getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(Boolean isRegister) {
        this.isRegister = isRegister;
    }
}
