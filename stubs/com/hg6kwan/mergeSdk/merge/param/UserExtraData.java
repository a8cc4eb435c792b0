package com.hg6kwan.mergeSdk.merge.param;

import org.json.JSONObject;

/**
 * Stand-in for the channel SDK's role data: the setters the channel calls (all text); its text is
 * its JSON.
 */
public class UserExtraData {
    private final JSONObject fields = new JSONObject();

    private void put(String name, String value) {
        try {
            fields.put(name, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    public void setDataType(String v) { put("dataType", v); }

    public void setServerID(String v) { put("serverID", v); }

    public void setServerName(String v) { put("serverName", v); }

    public void setRoleID(String v) { put("roleID", v); }

    public void setRoleName(String v) { put("roleName", v); }

    public void setRoleCTime(String v) { put("roleCTime", v); }

    public void setRoleLevel(String v) { put("roleLevel", v); }

    public void setUserID(String v) { put("userID", v); }

    public void setUserName(String v) { put("userName", v); }

    public void setPayLevel(String v) { put("payLevel", v); }

    public void setExtension(String v) { put("extension", v); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
