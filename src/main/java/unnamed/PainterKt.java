package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Base64;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.util.LocalNetworkPermissionKt;
import com.sydedex.elroro.webdav.WebDavRepository;
import com.dorvatix.data.TagWithCount;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Static helpers: ZIP central directory parsing, keystore-backed string encryption, status line
 * parsing, text layout measurement and several composable screens. The two vz1 fields cache icons
 * built on first use.
 * Its library copies wait in PainterKtLibraryCopies.txt, and its screens that rest on classes no
 * file holds in PainterKtUnbuilt.txt.
 */
public abstract class PainterKt {
    /**
     * In selection mode a tap toggles id in the selection set and stores the new set returned by
     * e62.F or e62.L. Otherwise id is forwarded to onClick and the selection is left alone.
     */
    public static final void toggleSelection(boolean selectionMode, Function1 onClick, MutableState selection, long id) {
        if (selectionMode) {
            selection.setValue(((Set) selection.getValue()).contains(Long.valueOf(id))
                    ? kotlin.collections.SetsKt.minus((Set) selection.getValue(), Long.valueOf(id))
                    : kotlin.collections.SetsKt.plus((Set) selection.getValue(), Long.valueOf(id)));
            return;
        }
        onClick.invoke(id);
    }

}
