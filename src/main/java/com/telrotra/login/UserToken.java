/*
 * Holds the token data that Gson maps from a login response, with each field bound to its JSON key
 * by SerializedName.
 */
package com.telrotra.login;

import com.google.gson.annotations.SerializedName;

public class UserToken {

  @SerializedName("accessToken")
  private String accessToken;

  @SerializedName("expiresIn") private int expiresIn;
  @SerializedName("refreshToken") private String refreshToken;
  @SerializedName("expires") private long expires;

  public long getExpires(){
    return expires;
  }

  public String getRefreshToken(){
    return refreshToken;
  }

  /**
   * The getter name differs from its JSON key: it returns accessToken.
   */
  public String getToken() {
    return accessToken;
  }

  public int getExpiresIn() {
      return expiresIn;
  }
}
