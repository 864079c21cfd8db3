/*
 * The three operations a playlist action can request: add, replace or create.
 */
package com.qualarel.zumba.view.addsongs

enum class Action {
    ADD,
    REPLACE,
    CREATE
}
