/*
 * Room DAO for the media_plays table that reads every row, inserts one MediaPlay, and deletes all
 * rows, returning how many were removed.
 */
package com.qualarel.zumba.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.qualarel.zumba.database.entity.MediaPlay

@Dao
interface FenmeLioDbDao {
    @Query("SELECT * FROM media_plays")
    fun getAll(): List<MediaPlay>

    @Insert
    fun insert(mediaPlay: MediaPlay)

    @Query("DELETE FROM media_plays")
    fun deleteAll(): Int
}
