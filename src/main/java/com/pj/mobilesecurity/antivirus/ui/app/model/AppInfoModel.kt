/*
 * Holds one installed app's data as a parcelable, passed in bundles; only sortedBy can change,
 * defaulting to name.
 */
package com.pj.mobilesecurity.antivirus.ui.app.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppInfoModel(
    val packageName: String,
    val appName: String,
    val installTime: Long,
    val size: Long,
    val versionName: String,
    val lastUseTime: Long = 0,
    var sortedBy: String = "name"
) : Parcelable
