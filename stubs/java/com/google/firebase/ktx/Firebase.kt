// Stand-in for Firebase KTX (not served on Maven Central): the Firebase receiver object of the
// extension-style API (Firebase.initialize, Firebase.remoteConfig).
package com.google.firebase.ktx

import android.content.Context
import com.google.firebase.FirebaseApp

object Firebase

fun Firebase.initialize(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
