/*
 * Describes one device registration for push delivery: user name, device token, user token, app
 * version and channel, where the channel defaults to the fcm constant. Setters return the same
 * object so calls can be chained, and isEmpty, equals and hashCode look only at the user name and
 * the device token.
 */
package com.soltetro.psflow.toamapp.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Objects;

public class NPushToken {

    private String appVersion = "3.1.1";
    private String userName;
    private String deviceToken;
    private String userToken;

    private String channelName = FCM_CHANNEL;
    @JsonIgnore
    public static final String FCM_CHANNEL = "fcm";

    public String getUserName() {
        return userName;
    }

    public NPushToken setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public NPushToken setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    /**
     * Returns true when either the user name or the device token is null or empty; the app
     * version, channel and user token are not checked.
     */
    public boolean isEmpty(){
        return userName == null || userName.isEmpty()
                || deviceToken == null || deviceToken.isEmpty();
    }

    public String getChannelName() {
        return channelName;
    }

    public NPushToken setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    /**
     * Compares only userName and deviceToken, matching hashCode, so two tokens that differ only in
     * version, channel or user token count as equal, for example in a HashSet.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NPushToken pushToken = (NPushToken) o;
        return Objects.equals(userName, pushToken.userName) &&
                Objects.equals(deviceToken, pushToken.deviceToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userName, deviceToken);
    }

    public String getAppVersion() {
        return appVersion;
    }

    public NPushToken setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public String getUserToken() {
        return userToken;
    }

    public NPushToken setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }
}
