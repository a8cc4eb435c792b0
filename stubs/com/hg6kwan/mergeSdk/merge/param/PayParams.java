package com.hg6kwan.mergeSdk.merge.param;

import org.json.JSONObject;

/**
 * Stand-in for the channel SDK's purchase: the setters the channel calls; its text is its JSON.
 */
public class PayParams {
    private final JSONObject fields = new JSONObject();

    private void put(String name, Object value) {
        try {
            fields.put(name, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    public void setProductID(String v) { put("productID", v); }

    public void setProductName(String v) { put("productName", v); }

    public void setProductDesc(String v) { put("productDesc", v); }

    public void setPrice(int v) { put("price", v); }

    public void setRatio(int v) { put("ratio", v); }

    public void setBuyNum(int v) { put("buyNum", v); }

    public void setCoinNum(int v) { put("coinNum", v); }

    public void setServerID(String v) { put("serverID", v); }

    public void setServerName(String v) { put("serverName", v); }

    public void setRoleID(String v) { put("roleID", v); }

    public void setRoleName(String v) { put("roleName", v); }

    public void setRoleLevel(String v) { put("roleLevel", v); }

    public void setPayNotifyUrl(String v) { put("payNotifyUrl", v); }

    public void setVip(String v) { put("vip", v); }

    public void setOrderID(String v) { put("orderID", v); }

    public void setExtension(String v) { put("extension", v); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
