// Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served here): only the member the
// login SDK calls. Nothing in this build signs in with Firebase, so no instance is ever made.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
