/*
 * Builds the single Room database stored under "media-plays" and exposes its DAO as a singleton.
 * It also provides the Gson-backed ResponsesCache as the CacheProvider that DaoModule's UserDao
 * consumes.
 */
package com.qualarel.zumba.dagger.modules

import android.content.Context
import androidx.room.Room
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.cache.ResponsesCache
import com.qualarel.zumba.database.FenmeLioDb
import com.qualarel.zumba.database.dao.FenmeLioDbDao
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideFenmeLioDb(@Dagger.ForApplication context: Context): FenmeLioDb = Room.databaseBuilder(context, FenmeLioDb::class.java, "media-plays")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideFenmeLioDbDao(fenmeLioDb: FenmeLioDb): FenmeLioDbDao {
        return fenmeLioDb.fenmeLioDao()
    }

    @Provides
    @Singleton
    fun getCacheProvider(@Dagger.ForApplication context: Context, gson: Gson): CacheProvider {
        return ResponsesCache(context, gson)
    }

}
