// Stand-in for the Facebook SDK's AccessToken. With no Facebook servers here, the token also keeps
// the profile its login returned, which GraphRequest.newMeRequest answers with.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {

    private final String token;
    private final JSONObject profile;

    public AccessToken(String token, JSONObject profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    JSONObject getProfile() {
        return profile;
    }

    @Override
    public String toString() {
        return "{AccessToken token:ACCESS_TOKEN_REMOVED}";
    }
}
