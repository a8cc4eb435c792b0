package com.belnotec.sdk.pay.inner.c;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An answer of the pay server: a is its state (code, msg), b its data.
 */
public class b {
    public JSONObject a;
    public JSONObject b;

    public b(String answer) throws JSONException {
        JSONObject json = new JSONObject(answer);
        a = json.getJSONObject("state");
        b = json.optJSONObject("data");
    }
}
