/*
 * Builds, lazily and once per process, the audio cache, player and download manager used by the
 * player package. A SimpleCache under cacheDir/audio with no eviction sits behind the player's
 * HTTP data source. The DownloadManager writes into that same cache using the same database
 * provider, so downloaded chapters play without the network. Touching the player or the download
 * manager first forces the cache into existence, and the cache in turn forces the database
 * provider.
 */
package com.ixrenex.labible.player

import android.annotation.SuppressLint
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.ixrenex.labible.BibleApplication
import java.io.File
import java.util.concurrent.Executor

class ExoPlayerFactory {
    companion object {
        private val cacheDir = BibleApplication.app.cacheDir
        private fun getDatabaseProvider() = StandaloneDatabaseProvider(BibleApplication.app)
        /**
         * getDatabaseProvider makes a new provider on every call, so the cache and the download
         * manager share this one lazy instance.
         */
        private val db by lazy { getDatabaseProvider() }

        /**
         * SimpleCache allows only one instance per folder, which is why there is a single lazy
         * value.
         */
        private val cache by lazy { getCache2() }


        private val player by lazy { getPlayer2() }

        private fun getPlayer2(): ExoPlayer =
            ExoPlayer.Builder(BibleApplication.app).setMediaSourceFactory(DefaultMediaSourceFactory(BibleApplication.app).setDataSourceFactory(
                CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory()))).build()

        @SuppressLint("UnsafeOptInUsageError")
        private fun getCache2(): SimpleCache = SimpleCache(File(cacheDir.path + "/audio"), NoOpCacheEvictor(), db)
        // Cached means the whole file: a length of 0 would count any partly played file.
        fun isCached(url: String): Boolean = ContentMetadata.getContentLength(cache.getContentMetadata(url))
            .let { it > 0 && cache.isCached(url, 0, it) }

        fun playerInstance(): ExoPlayer  =  player

        @SuppressLint("UnsafeOptInUsageError")
        private fun getDownloadManager2(): DownloadManager = DownloadManager(BibleApplication.app, db, cache, DefaultHttpDataSource.Factory(),
            Executor(Runnable::run)
        ).apply {
            // At most three downloads run at once, and only while a network connection is
            // available. The executor runs each task on the thread that submits it.
            maxParallelDownloads = 3
            requirements = Requirements(Requirements.NETWORK)
        }
        val downloadManager by lazy { getDownloadManager2() }
    }


}
