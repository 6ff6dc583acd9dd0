/*
 * One mutable holder for the whole process; it starts null, so readers must handle null.
 */
package app.bita.data

import com.google.firebase.auth.FirebaseUser

/** The signed-in user, set by MainActivity when LogIn returns. */
object UserSession {
    var currentUser: FirebaseUser? = null
}
