package com.telrotra.login;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.telrotra.login";
  public static final String BUILD_TYPE = "release";
  public static final String API_URL = "https://api.example/prod/";
  public static final String GOOGLE_SIGN_IN_TOKEN = "YOUR_GOOGLE_SIGN_IN_CLIENT_ID.apps.googleusercontent.com";
  public static final String TELROTRA_LIVE_PRIVACY = "https://app.example/privacy-policy?nav=false";
  public static final String TELROTRA_LIVE_TERMS = "https://app.example/terms-of-service?nav=false";
}
