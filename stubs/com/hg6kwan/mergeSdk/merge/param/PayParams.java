package com.hg6kwan.mergeSdk.merge.param;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the channel SDK's purchase: the setters the channel calls; its text is its JSON.
 */
public class PayParams {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setProductID(String v) { fields.put("productID", v); }

    public void setProductName(String v) { fields.put("productName", v); }

    public void setProductDesc(String v) { fields.put("productDesc", v); }

    public void setPrice(int v) { fields.put("price", v); }

    public void setRatio(int v) { fields.put("ratio", v); }

    public void setBuyNum(int v) { fields.put("buyNum", v); }

    public void setCoinNum(int v) { fields.put("coinNum", v); }

    public void setServerID(String v) { fields.put("serverID", v); }

    public void setServerName(String v) { fields.put("serverName", v); }

    public void setRoleID(String v) { fields.put("roleID", v); }

    public void setRoleName(String v) { fields.put("roleName", v); }

    public void setRoleLevel(String v) { fields.put("roleLevel", v); }

    public void setPayNotifyUrl(String v) { fields.put("payNotifyUrl", v); }

    public void setVip(String v) { fields.put("vip", v); }

    public void setOrderID(String v) { fields.put("orderID", v); }

    public void setExtension(String v) { fields.put("extension", v); }

    @Override
    public String toString() {
        return new JSONObject(fields).toString();
    }
}
