/*
 * Plain holder for a role's data, which the game passes to BelnoTecSDK.sdkSubmitExtraData. It is
 * handed to the user plug-in only when that plug-in accepts "submitExtraData"; otherwise it is
 * dropped. No setter checks or converts its value.
 */
package com.belnotec.bggameSdk.bggame.param;

/**
 * The role data a game reports (entering a server, creating or levelling a role).
 */
public class UserExtraData {

    /**
     * An int code whose values this class does not define; AppTest submits 2.
     */
    private int dataType;
    /**
     * An int here, unlike PayParams' String serverID.
     */
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * A long. AppTest passes 1700000000 and expects the channel log to show it as the string
     * "1700000000".
     */
    private long roleCTime;
    /**
     * A String here, while PayParams keeps roleLevel as an int.
     */
    private String roleLevel;
    private String userID;
    private String userName;
    private String payLevel;
    private String extension;

    public int getDataType() { return dataType; }

    public void setDataType(int dataType) { this.dataType = dataType; }

    public int getServerID() { return serverID; }

    public void setServerID(int serverID) { this.serverID = serverID; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public String getRoleID() { return roleID; }

    public void setRoleID(String roleID) { this.roleID = roleID; }

    public String getRoleName() { return roleName; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public long getRoleCTime() { return roleCTime; }

    public void setRoleCTime(long roleCTime) { this.roleCTime = roleCTime; }

    public String getRoleLevel() { return roleLevel; }

    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

    public String getUserID() { return userID; }

    public void setUserID(String userID) { this.userID = userID; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getPayLevel() { return payLevel; }

    public void setPayLevel(String payLevel) { this.payLevel = payLevel; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }
}
