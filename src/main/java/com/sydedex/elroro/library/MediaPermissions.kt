package com.sydedex.elroro.library

import android.content.Context
import android.content.pm.PackageManager
import unnamed.appContext

/**
 * Checks for READ_MEDIA_IMAGES / READ_MEDIA_VIDEO and READ_MEDIA_VISUAL_USER_SELECTED grants.
 */
object MediaPermissions {

    /**
     * This returns a new array on every access.
     */
    val required: Array<String>
        get() = arrayOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
        )

    private fun isGranted(context: Context, permission: String): Boolean =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True when user-selected media access is granted, or both image and video permissions are.
     */
    fun hasCompleteMediaAccess(context: Context = appContext): Boolean {
        // A user-selected visual media grant alone counts as complete access, and no check of the
        // separate image and video grants is made in that case.
        if (isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) return true
        return isGranted(context, "android.permission.READ_MEDIA_IMAGES") &&
            isGranted(context, "android.permission.READ_MEDIA_VIDEO")
    }

    /**
     * Whether image rows in [android.provider.MediaStore] can be read.
     */
    fun hasImageAccess(context: Context = appContext) = hasImagePermission(context)

    /**
     * A user-selected grant also satisfies the image check.
     */
    fun hasImagePermission(context: Context = appContext): Boolean =
        isGranted(context, "android.permission.READ_MEDIA_IMAGES") ||
            isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")

    /**
     * Any single one of the three grants is enough here. This differs from hasCompleteMediaAccess,
     * which needs both image and video when there is no user-selected grant.
     */
    fun hasMediaAccess(context: Context = appContext): Boolean =
        isGranted(context, "android.permission.READ_MEDIA_IMAGES") ||
            isGranted(context, "android.permission.READ_MEDIA_VIDEO") ||
            isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")

    /**
     * A user-selected grant also satisfies the video check.
     */
    fun hasVideoPermission(context: Context = appContext): Boolean =
        isGranted(context, "android.permission.READ_MEDIA_VIDEO") ||
            isGranted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")

    /**
     * Media permission is requested when adding a folder only while complete access is not yet granted.
     */
    fun shouldRequestMediaPermissionForSafAdd(context: Context = appContext) =
        !hasCompleteMediaAccess(context)
}
