/*
 * Supplies app-wide Android services and storage to the Dagger graph, all built from the Context
 * given to the constructor. Bindings marked @AppScope are created once per component and shared;
 * the Context, SharedPreferences and Resources bindings have no scope and are fetched from that
 * Context on each injection. AppRepositoryImpl is wired from the REST API and cache storage
 * bindings, and DbRepositoryImpl from the Room database built here.
 */
package com.torvabex.wbcapsule.di.modules

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.room.Room

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.torvabex.wbcapsule.data.remote.WbCapsuleRestApi
import com.torvabex.wbcapsule.data.repository.AppRepositoryImpl
import com.torvabex.wbcapsule.data.repository.DbRepositoryImpl
import com.torvabex.wbcapsule.di.AppScope
import com.torvabex.wbcapsule.domain.cache.CacheStorage
import com.torvabex.wbcapsule.domain.repositories.AppRepository
import com.torvabex.wbcapsule.domain.repositories.DbRepository
import com.torvabex.wbcapsule.domain.room.AppDatabase

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Names both the DataStore file (preferencesDataStoreFile adds the .preferences_pb suffix) and the
 * SharedPreferences file migrated into it; it is not the "prefs" file that getPreferences returns.
 */
private const val USER_PREFERENCES = "user_preferences"

@Module
class AppModule(private val context: Context) {

    @Provides
    fun getAppContext(): Context = context

    @Provides
    fun getPreferences(): SharedPreferences = context.getSharedPreferences(
        "prefs", Context.MODE_PRIVATE)

    @Provides
    fun getResources(): Resources = context.resources

    /**
     * Kept app-scoped because DataStore allows only one active instance per file; a second
     * instance on the same file fails when it is used.
     */
    @AppScope
    @Provides
    fun providePreferencesDataStore(): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            migrations = listOf(SharedPreferencesMigration(context, USER_PREFERENCES)),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile(USER_PREFERENCES) }
        )
    }

    @AppScope
    @Provides
    fun provideAppRepository(
        appApi: WbCapsuleRestApi,
        cacheStorage: CacheStorage
    ): AppRepository {
        return AppRepositoryImpl(appApi, cacheStorage)
    }

    @AppScope
    @Provides
    fun provideAppDatabase(context: Context): AppDatabase {
        // Room opens the file named "database_3" on first access, not in build().
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "database_3"
        ).build()
    }

    @AppScope
    @Provides
    fun provideDbRepository(db: AppDatabase): DbRepository {
        return DbRepositoryImpl(db)
    }

    @AppScope
    @Provides
    fun provideImageRequestBuilder(context: Context): ImageRequest.Builder {
        return ImageRequest.Builder(context)
    }

    @AppScope
    @Provides
    fun provideImageLoader(context: Context): ImageLoader {
        return Coil.imageLoader(context)
    }
}
