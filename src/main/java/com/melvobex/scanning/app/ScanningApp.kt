/*
 * Sets up the application process: it builds the dependency graph and injects its fields, plants a
 * log tree backed by LogStore into Timber, logs device details and registers the sync notification
 * channel. Other code reaches the instance through get and the graph through component. component
 * only works after onCreate has built the graph.
 */
package com.melvobex.scanning.app

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.melvobex.scanning.R
import com.melvobex.scanning.log.LogStore
import com.melvobex.scanning.onboarding.UserManager
import com.melvobex.scanning.onboarding.model.User
import com.melvobex.scanning.scan.hardware.HardwareScanner

import javax.inject.Inject

import timber.log.Timber
import unnamed.Assertions
import unnamed.LogStoreTree
import unnamed.TimberForest

class ScanningApp : Application() {
    @Inject
    lateinit var hardwareScanner: HardwareScanner

    @Inject
    lateinit var mLogStore: LogStore

    @Inject
    lateinit var mUserManager: UserManager
    /**
     * Assigned only in buildComponentAndInject; calling component() before that throws, because
     * the lateinit is still uninitialized.
     */
    private lateinit var mComponent: ScanningGraph

    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_sync)

            val channel = NotificationChannel(NOTIFICATION_CHANNEL_SYNC, name, NotificationManager.IMPORTANCE_DEFAULT)
            // A null sound makes notifications in this channel silent.
            channel.setSound(null, null)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun buildComponentAndInject() {
        mComponent = ScanningComponent.Initializer.init(this)
        mComponent.inject(this)
    }

    fun component(): ScanningGraph {
        return mComponent
    }

    override fun onCreate() {
        super.onCreate()

        // Must run first, because the injected fields used below are lateinit and unset until
        // injection.
        buildComponentAndInject()
        // Plant the log store tree, unless it is the forest itself
        val tree: Timber.Tree = LogStoreTree(mLogStore)
        val forest: Timber.Tree = Timber.asTree()
        if (tree !== forest) {
            val trees = TimberForest.trees
            synchronized(trees) {
                trees.add(tree)
                // The array is rebuilt from the list under the same lock, so it stays a snapshot
                // that matches trees.
                TimberForest.treeArray = trees.toArray(arrayOfNulls<Timber.Tree>(0))
            }
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            forest.d("Memory class: %d", activityManager.largeMemoryClass)
            forest.d("Hardware scanner: %s", hardwareScanner.label)
            createNotificationChannels()
            return
        }
        // Reached only when tree and forest are the same object, in which case no tree is planted
        // and no channel is created.
        Assertions.invalidArgument("Cannot plant Timber into itself.")
    }

    fun setUserForTesting(user: User?) {
        // Clearing first runs the logout path, which wipes the stores and posts LogoutEvent,
        // before the given user is stored; passing null runs that clearing twice.
        mUserManager.setUser(null)
        mUserManager.setUser(user)
    }

    companion object {

        const val NOTIFICATION_CHANNEL_SYNC = "sync"

        @JvmStatic
        fun get(context: Context): ScanningApp {
            // Throws ClassCastException if the application context is not a ScanningApp.
            return context.applicationContext as ScanningApp
        }
    }
}
