/*
 * Holds the login request fields, either name, password and app version or name, password and
 * device and SIM identifiers, as plain getters and setters.
 */
package com.weldevex.vis.main.domain;

/**
 * 登录接口入参
 */
public class ParLogin {

    /**
     * The username accessors read and write this field, so the getter name and the field name
     * differ.
     */
    private String loginName;//用户名
    private String password;//密码
    private String version;//版本号
    private String deviceNum;//主板序列号
    private String deviceNum1;//设备ID
    private String simSerialNum;//sim卡号
    private String phoneType;//登录类型

    public ParLogin() {
    }

    /**
     * Leaves the device, SIM and phone-type fields null.
     */
    public ParLogin(String loginName, String password, String version) {
        this.loginName = loginName;
        this.password = password;
        this.version = version;
    }

    /**
     * Leaves version null; username is stored into loginName.
     */
    public ParLogin(String username, String password, String deviceNum, String deviceNum1, String simSerialNum, String phoneType) {
        this.loginName = username;
        this.password = password;
        this.deviceNum = deviceNum;
        this.deviceNum1 = deviceNum1;
        this.simSerialNum = simSerialNum;
        this.phoneType = phoneType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUsername() {
        return loginName;
    }

    public void setUsername(String username) {
        this.loginName = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDeviceNum1() {
        return deviceNum1;
    }

    public void setDeviceNum1(String deviceNum1) {
        this.deviceNum1 = deviceNum1;
    }

    public String getSimSerialNum() {
        return simSerialNum;
    }

    public void setSimSerialNum(String simSerialNum) {
        this.simSerialNum = simSerialNum;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
