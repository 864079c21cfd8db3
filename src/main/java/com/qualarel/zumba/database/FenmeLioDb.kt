package com.qualarel.zumba.database

import androidx.room.RoomDatabase
import com.qualarel.zumba.database.dao.FenmeLioDbDao

/**
 * Abstract; FenmeLioDb_Impl supplies the concrete DAO.
 */
abstract class FenmeLioDb : RoomDatabase() {
  abstract fun fenmeLioDao(): FenmeLioDbDao
}
