/*
 * Holds a user's uid, name and photo, all empty strings by default.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

data class UserInfo(
    var uid: String = "",
    var name: String = "",
    var photo: String = ""
)
