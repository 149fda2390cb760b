/*
 * Draws the add/edit wizard for an SMB source in Compose: a top bar with the title and the current
 * step's label, then one of three pages chosen by step.value. The first page collects the address
 * and account, and its connect button advances only when connect returns true. Tapping a share on
 * the second page clears the folder, loads that share's directories and opens the third page. On
 * the third page a folder is typed or tapped, and saving goes through saveSource, which finishes
 * by calling onFinish. All pages read and write the caller's MutableState holders, and connecting
 * works as a busy flag that gates the connect button, share taps and save, and shows a spinner.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elroro.core.database.model.SmbSourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The wizard's top bar: its title over the label of the step shown (as the SMB variant of
 * BookSourceEditContent draws it), and a way out.
 */
@Composable
fun StepIndicator(isEdit: Boolean, stepLabels: List<String>, step: MutableState<Int>, onCancel: () -> Unit) {
    // SpaceBetween pins the title column to the left and the cancel button to the right edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            // Only isEdit picks the title; the initial entity plays no part here.
            Text(if (isEdit) "编辑 SMB 书源" else "添加 SMB 书源", fontSize = 16.sp)
            // step is 1-based, as the labels are listed.
            Text(stepLabels[step.value - 1], fontSize = 11.sp, color = LocalTextStyle.current.color)
        }
        TextButton(onClick = onCancel) { Text("取消") }
    }
}

/**
 * The wizard's three pages: address and account (connecting lists the shares), the share, and
 * the folder under it. The last page saves the source, scans it and closes the wizard.
 */
@Composable
fun WizardPages(
    step: MutableState<Int>,
    scope: CoroutineScope,
    context: Context,
    displayName: MutableState<String>,
    host: MutableState<String>,
    port: MutableState<String>,
    domain: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    connecting: MutableState<Boolean>,
    savedConfig: MutableState<SmbSourceEntity?>,
    shares: MutableState<List<String>>,
    selectedShare: MutableState<String>,
    directories: MutableState<List<String>>,
    isEdit: Boolean,
    initial: SmbSourceEntity?,
    onFinish: () -> Unit,
    pathPrefix: MutableState<String>,
) {
    // The connect button, the share taps, the save button and the spinner all follow this one
    // reading of connecting.
    val busy = readFlag(connecting)
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, top = 72.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Any step other than 1 or 2 shows the folder page, so 3 is not the only value that
        // reaches it.
        when (step.value) {
            1 -> {
                WizardField({ Text("名称（可选）") }, displayName)
                WizardField({ Text("主机地址") }, host)
                WizardField({ label(0) }, port, KeyboardOptions(keyboardType = KeyboardType.Number))
                WizardField({ label(2) }, username)
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    label = { label(3) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    modifier = Modifier.fillMaxWidth(),
                )
                // Domain comes last on the page even though its label index is 1.
                WizardField({ label(1) }, domain)
                Button(enabled = !busy, onClick = {
                    scope.launch {
                        // On false the wizard stays on page 1 with its fields intact; only a true
                        // result moves it to the share list.
                        if (connect(context, port, host, connecting, displayName, username, password, domain, savedConfig, shares)) {
                            step.value = 2
                        }
                    }
                }) { Text("连接") }
            }
            2 -> {
                // The empty-list message still shows the list, which then has no rows to tap.
                Text(if (shares.value.isEmpty()) "没有可用的共享" else "选择共享")
                // weight(1f) gives the list the height left in the column, so the spinner below
                // stays on screen even with many shares.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    items(shares.value) { share ->
                        Text(
                            text = share,
                            modifier = Modifier.fillMaxWidth().clickable(enabled = !busy) {
                                selectedShare.value = share
                                // Clearing the folder stops a path chosen under an earlier share
                                // from being saved under the newly picked one.
                                pathPrefix.value = ""
                                scope.launch {
                                    loadDirectories(savedConfig, connecting, domain, directories, share)
                                    // The step changes only after loadDirectories returns, so page
                                    // 3 opens with whatever directories that call left in the
                                    // list.
                                    step.value = 3
                                }
                            }.padding(vertical = 12.dp),
                        )
                    }
                }
            }
            else -> {
                // The share is shown as plain text; going back to choose another share would mean
                // changing step elsewhere.
                Text("共享：" + selectedShare.value)
                // A blank entry means the share's root, as the label says.
                WizardField({ Text("目录（留空为共享根目录）") }, pathPrefix)
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Unlike the share taps, these directory taps are not gated by busy.
                    items(directories.value) { dir ->
                        Text(
                            text = dir,
                            modifier = Modifier.fillMaxWidth().clickable { pathPrefix.value = dir }.padding(vertical = 12.dp),
                        )
                    }
                }
                // The save button is disabled while busy, so a second tap cannot start an
                // overlapping save.
                Button(enabled = !busy, onClick = {
                    scope.launch {
                        saveSource(
                            connecting, isEdit, initial, host, selectedShare, port, username, password, domain,
                            displayName, pathPrefix, context, scope, onFinish,
                        )
                    }
                }) { Text("保存") }
            }
        }
        // The spinner sits under whichever page is shown, at the bottom of the column.
        if (busy) CircularProgressIndicator()
    }
}

/**
 * The last page's save: stores the source (the edited [initial], or a new one), scans it, tells
 * the user how that went, and closes the wizard. [connecting] is raised meanwhile.
 */
suspend fun saveSource(
    connecting: MutableState<Boolean>,
    isEdit: Boolean,
    initial: SmbSourceEntity?,
    host: MutableState<String>,
    selectedShare: MutableState<String>,
    port: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    domain: MutableState<String>,
    displayName: MutableState<String>,
    pathPrefix: MutableState<String>,
    context: Context,
    scope: CoroutineScope,
    onFinish: () -> Unit,
) {
    // The flag goes up before the saver runs and comes down only after it returns, so the page's
    // buttons stay disabled for the whole save and scan.
    setFlag(connecting, true)
    SmbSourceSaver(
        isEdit, initial, host, selectedShare, port, username, password, domain,
        displayName, pathPrefix, context, scope, displayName,
    ).invoke()
    setFlag(connecting, false)
    // onFinish runs after the flag is lowered, and it is the wizard's only exit after a save.
    onFinish()
}

/**
 * A full-width, single-line outlined field bound both ways to state, with keyboard options that
 * default to plain text.
 */
@Composable
private fun WizardField(label: @Composable () -> Unit, state: MutableState<String>, keyboardOptions: KeyboardOptions = KeyboardOptions.Default) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = label,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        modifier = Modifier.fillMaxWidth(),
    )
}
