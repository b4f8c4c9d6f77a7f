/*
 * Setup hook that takes the application; this body is empty.
 */
package com.melvobex

import android.app.Application

class BuildType {
    companion object {
        fun setup(application: Application) {}
    }
}
