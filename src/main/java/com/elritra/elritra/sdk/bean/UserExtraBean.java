/*
 * Plain mutable holder for one role report, which ElritraZzSDK.submitExtraData hands to the user
 * plugin. dataType selects the kind of report, and nothing here checks its value.
 */
package com.elritra.elritra.sdk.bean;

/**
 * 游戏上报的角色数据（dataType：1 选区服，2 创建角色，3 进入游戏，4 等级提升）
 */
public class UserExtraBean {
    /**
     * The channel test sends types 1 to 4 and expects the channel log to show isCreateRole=true
     * once and isCreateRole=false twice.
     */
    private int dataType;
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    /**
     * Kept as a String; an unset level is null.
     */
    private String roleLevel;
    private String roleVIP;
    /**
     * Stays 0 unless set; neither the example nor the tests set it.
     */
    private int moneyNum;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVIP() {
        return roleVIP;
    }

    public void setRoleVIP(String roleVIP) {
        this.roleVIP = roleVIP;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }
}
