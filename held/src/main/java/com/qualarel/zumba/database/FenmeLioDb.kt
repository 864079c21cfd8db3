package com.qualarel.zumba.database

import app.db.F_2
import app.fenmelio.FenmeLioDbDao

/**
 * Abstract; FenmeLioDb_Impl supplies the concrete DAO.
 */
abstract class FenmeLioDb : F_2() {
  abstract fun fenmeLioDao(): FenmeLioDbDao
}
