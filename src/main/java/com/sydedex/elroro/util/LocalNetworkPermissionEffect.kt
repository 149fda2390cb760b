@file:JvmName("LocalNetworkPermissionKt")

package com.sydedex.elroro.util

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** Asks once for local network access when a screen that reaches LAN hosts opens without it. */
@Composable
fun LocalNetworkPermissionEffect() {
    val granted = remember { mutableStateOf<Any?>(LocalNetworkPermission.isGranted()) }
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            updateLocalNetworkPermission(granted, it)
        }
    LaunchedEffect(Unit) {
        if (granted.value != true) launcher.launch(LocalNetworkPermission.PERMISSION)
    }
}

/** Stores the answer of the permission request. */
fun updateLocalNetworkPermission(state: MutableState<Any?>, granted: Boolean) {
    state.value = granted
}
