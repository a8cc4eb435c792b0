package com.hg6kwan.mergeSdk.merge.param;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the channel SDK's role data: the setters the channel calls (all text); its text is
 * its JSON.
 */
public class UserExtraData {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setDataType(String v) { fields.put("dataType", v); }

    public void setServerID(String v) { fields.put("serverID", v); }

    public void setServerName(String v) { fields.put("serverName", v); }

    public void setRoleID(String v) { fields.put("roleID", v); }

    public void setRoleName(String v) { fields.put("roleName", v); }

    public void setRoleCTime(String v) { fields.put("roleCTime", v); }

    public void setRoleLevel(String v) { fields.put("roleLevel", v); }

    public void setUserID(String v) { fields.put("userID", v); }

    public void setUserName(String v) { fields.put("userName", v); }

    public void setPayLevel(String v) { fields.put("payLevel", v); }

    public void setExtension(String v) { fields.put("extension", v); }

    @Override
    public String toString() {
        return new JSONObject(fields).toString();
    }
}
