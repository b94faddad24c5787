/*
 * Helpers that treat the receiver string as a package name: an enabled check and two store URIs.
 */
package com.briratia.liebherrimprint

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

fun String.isPackageInstalled(context: Context): Boolean {
    return try {
        // An unknown package throws, which is mapped to false.
        context.packageManager.getApplicationInfo(this, 0).enabled
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun String.toMarketUri() : Uri {
    return Uri.parse("market://details?id=$this")
}

fun String.toStoreUri() : Uri {
    return Uri.parse("https://play.google.com/store/apps/details?id=$this")
}
