/*
 * Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not served): the receiver of
 * the Kotlin extensions of the other Firebase stand-ins.
 */
package com.google.firebase.ktx

object Firebase
