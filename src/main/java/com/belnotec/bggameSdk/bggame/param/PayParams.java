/*
 * Plain holder for one purchase, which the game fills in and passes to BelnoTecSDK.sdkPay. No
 * setter checks or converts its value. Of the shown platform code, only sdkPay reads a field
 * (orderID), and the whole object goes on to the pay plug-in.
 */
package com.belnotec.bggameSdk.bggame.param;

/**
 * A purchase as the game asks for it.
 */
public class PayParams {

    private String productID;
    private String productName;
    private String productDesc;
    /**
     * Whole number; this class attaches no unit to it.
     */
    private int price;
    private int ratio;
    /**
     * The counts are ints, and nothing here checks that they are positive.
     */
    private int buyNum;
    private int coinNum;
    /**
     * A String here, while UserExtraData keeps serverID as an int.
     */
    private String serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * An int here, while UserExtraData keeps roleLevel as a String. AppTest expects the channel
     * log to show this value as the string "30".
     */
    private int roleLevel;
    private String payNotifyUrl;
    /**
     * Text, not a number.
     */
    private String vip;
    /**
     * sdkPay copies it into chinaImpl before starting the pay, and it is handed back to the
     * listener's onPayResult once the order is paid. If it is null, null is what comes back.
     */
    private String orderID;
    /**
     * Free-form text; this class imposes no format on it.
     */
    private String extension;

    public String getProductID() { return productID; }

    public void setProductID(String productID) { this.productID = productID; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public String getProductDesc() { return productDesc; }

    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }

    public int getPrice() { return price; }

    public void setPrice(int price) { this.price = price; }

    public int getRatio() { return ratio; }

    public void setRatio(int ratio) { this.ratio = ratio; }

    public int getBuyNum() { return buyNum; }

    public void setBuyNum(int buyNum) { this.buyNum = buyNum; }

    public int getCoinNum() { return coinNum; }

    public void setCoinNum(int coinNum) { this.coinNum = coinNum; }

    public String getServerID() { return serverID; }

    public void setServerID(String serverID) { this.serverID = serverID; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public String getRoleID() { return roleID; }

    public void setRoleID(String roleID) { this.roleID = roleID; }

    public String getRoleName() { return roleName; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public int getRoleLevel() { return roleLevel; }

    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }

    public String getPayNotifyUrl() { return payNotifyUrl; }

    public void setPayNotifyUrl(String payNotifyUrl) { this.payNotifyUrl = payNotifyUrl; }

    public String getVip() { return vip; }

    public void setVip(String vip) { this.vip = vip; }

    public String getOrderID() { return orderID; }

    public void setOrderID(String orderID) { this.orderID = orderID; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }
}
