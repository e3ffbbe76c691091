// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk.v2): a user's profile.
package com.tencent.imsdk.v2;

import java.util.HashMap;

/**
 * Profile fields are held as set, with no checks; copy builds a new profile with its own
 * customInfo map, whose byte arrays stay shared, and setCustomInfo(null) stores an empty map.
 */
public class V2TIMUserFullInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    private String userID;
    private String nickName;
    private String faceUrl;
    private String selfSignature;
    private int gender;
    private int role;
    private HashMap<String, byte[]> customInfo = new HashMap<>();

    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getNickName() { return nickName; }
    public void setNickname(String nickName) { this.nickName = nickName; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }
    public String getSelfSignature() { return selfSignature; }
    public void setSelfSignature(String selfSignature) { this.selfSignature = selfSignature; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getRole() { return role; }
    public void setRole(int role) { this.role = role; }
    public HashMap<String, byte[]> getCustomInfo() { return customInfo; }
    public void setCustomInfo(HashMap<String, byte[]> customInfo) { this.customInfo = customInfo == null ? new HashMap<>() : customInfo; }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.selfSignature = selfSignature;
        c.gender = gender;
        c.role = role;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }
}
