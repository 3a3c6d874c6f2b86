// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is served by no
// registry here): a push message's data payload.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
