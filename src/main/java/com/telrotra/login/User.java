/*
 * Request model serialized by Gson, whose JSON keys come from the SerializedName annotations
 * rather than the Java field names. Its constructors and two static factories fill different
 * subsets of fields for email, phone and social sign-in or sign-up, and the fields they skip stay
 * null.
 */
package com.telrotra.login;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the sign-in, sign-up and user-check calls. Null fields are left out of the JSON.
 */
public class User {

    /**
     * Each key equals its field name, but the annotation governs, so renaming a field alone leaves
     * the JSON unchanged.
     */
    @SerializedName("email") private String email;
    @SerializedName("password") private String password;
    @SerializedName("phone") private String phone;
    @SerializedName("firstName") private String firstName;
    @SerializedName("lastName") private String lastName;
    @SerializedName("facebookId") private String facebookId;
    @SerializedName("facebookToken") private String facebookToken;
    @SerializedName("googleToken") private String googleToken;

    public User() {
    }

    public User(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public User(String email, String password, String phone) {
        this(email, password);
        this.phone = phone;
    }

    /**
     * Sign-in with a social account: the token goes in the field of that account.
     */
    public User(SocialAccount account, String token, String email) {
        // The token goes to facebookToken or googleToken according to account. For any other value
        // only email is set, and no password or phone is sent.
        this.email = email;
        if (account == SocialAccount.FACEBOOK) facebookToken = token;
        if (account == SocialAccount.GOOGLE) googleToken = token;
    }

    public static User facebook(String facebookId, String email, String password, String firstName, String lastName, String phone) {
        // Builds on the three-argument constructor for email, password and phone, then adds the
        // Facebook id and names, while facebookToken stays null.
        User user = new User(email, password, phone);
        user.facebookId = facebookId;
        user.firstName = firstName;
        user.lastName = lastName;
        return user;
    }

    public static User google(String googleToken, String email, String password, String firstName, String lastName, String phone) {
        // Works like facebook, but googleToken is the identifying field and facebookId stays null.
        User user = new User(email, password, phone);
        user.googleToken = googleToken;
        user.firstName = firstName;
        user.lastName = lastName;
        return user;
    }

    /**
     * Password has no getter or setter and phone has no setter, so both are fixed once
     * constructed.
     */
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getFacebookId() { return facebookId; }
    public void setFacebookId(String facebookId) { this.facebookId = facebookId; }
    public String getFacebookToken() { return facebookToken; }
    public void setFacebookToken(String facebookToken) { this.facebookToken = facebookToken; }
    public String getGoogleToken() { return googleToken; }
    public void setGoogleToken(String googleToken) { this.googleToken = googleToken; }
}
