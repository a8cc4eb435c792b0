package com.hg6kwan.mergeSdk.merge.verify;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the channel SDK's sign-in token: its text is its JSON.
 */
public class SDKToken {
    private final Map<String, String> fields = new HashMap<>();

    public SDKToken(String userID, String userName, String token) {
        fields.put("userID", userID);
        fields.put("userName", userName);
        fields.put("token", token);
    }

    @Override
    public String toString() {
        return new org.json.JSONObject(fields).toString();
    }
}
