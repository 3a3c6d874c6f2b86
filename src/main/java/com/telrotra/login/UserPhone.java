package com.telrotra.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of user/mobile/bad_phone: a new phone number for the user with the temporary id.
 */
public class UserPhone {

    @SerializedName("userId") private final String userId;
    @SerializedName("phone") private final String phone;

    public UserPhone(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
    }
}
