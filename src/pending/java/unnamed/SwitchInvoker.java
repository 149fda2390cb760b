/*
 * A single Function1 class that stands for many unrelated one-argument lambdas, with the
 * constructor's byte choosing the branch invoke runs. Each branch casts its argument to the type
 * it expects, so a value of another type fails with ClassCastException. Many branches forward to
 * functions elsewhere; others format text, set cache or timeout settings on a configuration
 * object, or read composition locals. Branches that only change their argument return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sydedex.elroro.library.OriginDiskCache;
import com.dorvatix.data.MangaDao_Impl;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.sr.NpuModelDownload;
import com.dorvatix.sr.NpuModelPluginScanner;

import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.HttpTimeoutConfig;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.server.auth.OAuth1aKt;
import io.ktor.server.auth.OAuth2Kt;
import io.ktor.server.auth.OAuthServerSettings;
import io.ktor.util.collections.MapDelegatesKt;

import java.util.Map;

public final class SwitchInvoker implements Function1 {
	public final /* synthetic */ byte switching_field;

	public /* synthetic */ SwitchInvoker(byte b) {
		this.switching_field = b;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.switching_field) {
			case 0:
				return MangaDao_Impl.exportAllHistory2((SnapshotStore) obj);
			case 1:
				// Branches 1 and 2 forward a Boolean and a String to MapDelegatesKt and return the
				// result unchanged.
				return MapDelegatesKt.b((Boolean) obj);
			case 2:
				return MapDelegatesKt.a((String) obj);
			// The Long is unboxed and discarded; this branch always returns Unit.
			case 3:
				((Long) obj).longValue();
				return Unit.INSTANCE;
			case 4:
				ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
				// Formats the paragraph's span as half-open interval text, so start 3 and end 7
				// give [3, 7).
				return ComposerStore.closeBracket(new StringBuilder("[").append(paragraphInfo.startIndex).append(", "), paragraphInfo.endIndex, ')');
			case 5:
				Map.Entry entry = (Map.Entry) obj;
				entry.getClass();
				Object value = entry.getValue();
				// Byte array values are joined with comma separators rather than printing the
				// array reference; other values go through String.valueOf.
				String joinToString = value instanceof byte[] ? BuildersKt2.joinToString((byte[]) value, ", ", null, 56) : String.valueOf(entry.getValue());
				// The line is indented by two spaces and reads as the key's name, then " = ", then
				// the value.
				return MiscHelpersKt.appendThreeStrings(new StringBuilder("  "), ((PreferenceKey) entry.getKey()).name, " = ", joinToString);
			case 6:
				// Branches 6 to 9 pass the argument to NativeReaderScreenKt helpers and return
				// whatever those helpers return.
				return NativeReaderScreenKt.emptyPage((Integer) obj);
			case 7:
				return NativeReaderScreenKt.unitForIndex((Integer) obj);
			case 8:
				return NativeReaderScreenKt.unitForFlag((Boolean) obj);
			case 9:
				FrameLayout frameLayout = (FrameLayout) obj;
				return NativeReaderScreenKt.ignoreLayout(frameLayout);
			case 10:
				ResettableHolder resettableHolder = (ResettableHolder) obj;
				ByteSwitchAction byteSwitchAction = resettableHolder.target;
				// A holder without a target does nothing and still returns Unit.
				if (byteSwitchAction != null) {
					byteSwitchAction.invoke();
				}
				return Unit.INSTANCE;
			case 11:
				PackageInfo packageInfo = (PackageInfo) obj;
				return NpuModelDownload.packageNameOf(packageInfo);
			case 12:
				String str = (String) obj;
				return NpuModelDownload.isModelPackage(str);
			case 13:
				Byte b = (Byte) obj;
				return NpuModelDownload.formatHexByte(b);
			case 14:
				Byte b2 = (Byte) obj;
				return NpuModelPluginScanner.scanPlugin(b2);
			case 15:
				String str2 = (String) obj;
				return OAuth1aKt.b(str2);
			case 16:
				ObjectPair objectPair = (ObjectPair) obj;
				return OAuth1aKt.a(objectPair);
			case 17:
				HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) obj;
				return OAuth2Kt.b(httpRequestBuilder);
			case 18:
				HttpRequestBuilder httpRequestBuilder2 = (HttpRequestBuilder) obj;
				return OAuthServerSettings.OAuth1aServerSettings.a(httpRequestBuilder2);
			case 19:
				HttpRequestBuilder httpRequestBuilder3 = (HttpRequestBuilder) obj;
				return OAuthServerSettings.OAuth2ServerSettings.a(httpRequestBuilder3);
			case 20:
				URLBuilder uRLBuilder = (URLBuilder) obj;
				return OAuthServerSettings.OAuth2ServerSettings.e(uRLBuilder);
			case 21:
				HttpRequestBuilder httpRequestBuilder4 = (HttpRequestBuilder) obj;
				return OAuthServerSettings.OAuth2ServerSettings.b(httpRequestBuilder4);
			case 22:
				ClientBuilderSpec clientBuilderSpec = (ClientBuilderSpec) obj;
				return OkHttpConfig.a(clientBuilderSpec);
			case 23:
				RequestChain chain = (RequestChain) obj;
				return OkHttpEngine.y(chain);
			case 24:
				OpdsAcquisitionLink opdsAcquisitionLink = (OpdsAcquisitionLink) obj;
				opdsAcquisitionLink.getClass();
				String str3 = opdsAcquisitionLink.mimeType;
				return StringUtils.joinPath(str3, "/", str3);
			case 25:
				CacheRequest cacheRequest = (CacheRequest) obj;
				cacheRequest.getClass();
				// Both of these branches set mustRevalidate. This one also allows stale responses,
				// while the next one sets noCache instead.
				cacheRequest.mustRevalidate = true;
				cacheRequest.allowStale = true;
				return Unit.INSTANCE;
			case 26:
				CacheRequest cacheRequest2 = (CacheRequest) obj;
				cacheRequest2.getClass();
				cacheRequest2.mustRevalidate = true;
				cacheRequest2.noCache = true;
				return Unit.INSTANCE;
			case 27:
				HttpTimeoutConfig httpTimeoutConfig = (HttpTimeoutConfig) obj;
				httpTimeoutConfig.getClass();
				// Timeouts in milliseconds: 10 seconds to connect, 60 seconds for the whole
				// request and 30 seconds of socket inactivity.
				httpTimeoutConfig.setConnectTimeoutMillis(10000L);
				httpTimeoutConfig.setRequestTimeoutMillis(60000L);
				httpTimeoutConfig.setSocketTimeoutMillis(30000L);
				return Unit.INSTANCE;
			case 28:
				CacheRequest cacheRequest3 = (CacheRequest) obj;
				return OriginDiskCache.a(cacheRequest3);
			default:
				ComposeState2 composeState2 = (ComposeState2) obj;
				int i = DurationConstants.DEFAULT_FLAG;
				// Reads the Android context, the config and the overscroll settings from the
				// composition through MangaUiUtils.getLocalOrDefault.
				Context context = (Context) MangaUiUtils.getLocalOrDefault(composeState2, AndroidCompositionLocals_androidKt.b);
				Config config = (Config) MangaUiUtils.getLocalOrDefault(composeState2, ConfigLocals.CONFIG);
				OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) MangaUiUtils.getLocalOrDefault(composeState2, OverscrollLocals.LOCAL);
				// Without an overscroll configuration, no ReaderBinding is built and null is
				// returned.
				if (overscrollConfiguration != null) {
					return new ReaderBinding(context, config, overscrollConfiguration.glowColor, overscrollConfiguration.drawPadding);
				}
				return null;
		}
	}
}
