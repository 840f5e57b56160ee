// Stand-in for the Facebook SDK's GraphRequest, for the "me" request only: it answers, on the main
// looper, with the profile of the login the token came from, holding just the fields asked for
// (the "fields" parameter; "id,name" when none is given). A field the profile lacks stays absent.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject profile = accessToken.getProfile();
        JSONObject object = new JSONObject();
        String fields = parameters.getString("fields", "id,name");
        for (String field : fields.split(",")) {
            // "picture.width(200)" asks for the field "picture"
            String name = field.trim().split("[.(]")[0];
            if (profile != null && profile.has(name)) {
                try {
                    object.put(name, profile.get(name));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, new GraphResponse(object)));
    }
}
