// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase): the receiver of
// the analytics and remote config stand-ins. No Firebase project or server exists here.
package com.google.firebase.ktx

object Firebase
