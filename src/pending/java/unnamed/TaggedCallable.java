/*
 * Runs one of many small actions on an untyped payload, chosen by the byte tag fixed at
 * construction. Each case casts the payload to the type it expects, so a tag paired with the wrong
 * payload fails with ClassCastException. Side-effect actions return Unit.INSTANCE, and the rest
 * return a value they compute or look up. Every tag above 28 goes to the default branch, which
 * treats the payload as a MappedValue. Any Throwable is rethrown unchanged through sneakyThrow, so
 * checked exceptions such as those from case 27 reach the caller undeclared.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.sydedex.elroro.library.LocalFolderListing;
import com.dorvatix.sr.ModelManager;

import eu.belrabex.pagecurl.page.PageCurlState;

import io.ktor.http.content.MultipartJvmKt;
import io.ktor.http.content.PartData;
import io.ktor.server.application.ApplicationCall;
import io.ktor.server.config.MapApplicationConfigValue;
import io.ktor.server.http.content.PreCompressedResponse;
import io.ktor.server.plugins.OriginConnectionPointKt;
import io.ktor.server.request.RequestCookies;
import io.ktor.server.routing.RoutingPipelineCall;
import io.ktor.server.sessions.ReferenceCache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public final class TaggedCallable implements Action {
   public final byte tag;
   public final Object payload;

   public TaggedCallable(byte tag, Object payload) {
      this.tag = tag;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      try {
         // The tag selects which action runs on the payload
         switch(this.tag) {
            case 0 -> {
               Http2Session session = (Http2Session) payload;
               session.getClass();
               try {
                  // A failed ping write is not rethrown: the session is closed with PROTOCOL_ERROR
                  // as both error codes and the IOException as the cause. Unit is returned either
                  // way.
                  session.writer.ping(2, 0, false);
               } catch (IOException e) {
                  StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
                  session.close(errorCode, errorCode, e);
               }

               return Unit.INSTANCE;
            }
            case 1 -> {
               AnnotationResolver self = (AnnotationResolver) payload;
               // A builder with code 8 is bound to the payload's context before building.
               ResolverBuilder builder = new ResolverBuilder((byte)8, false);
               ResolverBuilder.bind(builder, (Context) self.context);
               return builder.build();
            }
            case 2 -> {
               return CoroutineHelper.check(((BaseFetcher) payload).getCoroutineContext());
            }
            case 3 -> {
               Object service = ((View) ((AnnotationCache) payload).view).getContext().getSystemService("input_method");
               // Throws NullPointerException if the system service lookup returns null, before the
               // cast.
               service.getClass();
               return (InputMethodManager) service;
            }
            case 4 -> {
               DatabaseHandle database = ((DatabaseInvalidation) payload).database;
               // True when the database is not in compatibility mode; otherwise true only if it is
               // open internally.
               return !database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal();
            }
            case 5 -> {
               Object value = ((ValueHolder) payload).value;
               KotlinDeclaration val;
               // Only a KotlinDeclaration value resolves a Java declaration; null and every other
               // type give null.
               if(value instanceof KotlinDeclaration) {
                  val = (KotlinDeclaration) value;
               } else {
                  val = null;
               }

               return val != null ? val.findJavaDeclaration() : null;
            }
            case 6 -> {
               CancellableHandle ch = (CancellableHandle) ((CoroutineOwner) payload).handle;
               // With no handle, nothing is cancelled and Unit is still returned.
               if(ch != null) {
                  JobHelpers.cancel(ch);
               }

               return Unit.INSTANCE;
            }
            case 7 -> {
               // false makes the connection a non-full editor.
               return new BaseInputConnection(((InputConnectionHolder) payload).view, false);
            }
            case 8 -> {
               return LocalFolderListing.browsePath((CachePathNode) payload);
            }
            case 9 -> {
               return MapApplicationConfigValue.getType((MapApplicationConfigValue) payload);
            }
            case 10 -> {
               Measurable m = (Measurable) payload;
               SizeHolder scope = m.scope;
               // Computes a value only when scope holds more than other, reading the lazy value
               // before the size. With calcOffset 10 and scope size 5, the result is 15.0f.
               // Otherwise it returns null.
               if(scope.size() > m.other.size()) {
                  ((LazyDelegate) m.lazy.getValue()).getClass();
                  int size = scope.size();
                  return (float) (m.calcOffset() + size);
               }

               return null;
            }
            case 11 -> {
               return ModelManager.supportsGpu((ModelManager) payload);
            }
            case 12 -> {
               return (ReceivedItem) ResultUnwrapper.unwrap(((BookRef2) payload).tryReceive_PtdJZtk());
            }
            case 13 -> {
               return MultipartJvmKt.getOriginalFileName((PartData.FileItem) payload);
            }
            case 14 -> {
               // The message ends with the input's text, with no quotes around it.
               return "Unexpected end of input: yet to parse ".concat(((Input) payload).text());
            }
            case 15 -> {
               Entry entry = (Entry) CollectionUtils.firstOrNull(((ScrollRestorer) payload).state().items);
               // Gives the first item's value, or 0 when the item list is empty.
               return entry != null ? entry.value : 0;
            }
            case 16 -> {
               return OriginConnectionPointKt.authenticationFailedCause((ApplicationCall) payload);
            }
            case 17 -> {
               return PageCurlState.InternalState.pageHeight((PageCurlState.InternalState) payload);
            }
            case 18 -> {
               // Wraps the input in single quotes after the prefix.
               return MiscHelpersKt.appendStringAndChar(new StringBuilder("Unexpected end of input: yet to parse '"), ((ParseState) payload).input, '\'');
            }
            case 19 -> {
               PolymorphicSerializerImpl serializer = (PolymorphicSerializerImpl) payload;
               // Builds a polymorphic descriptor with no element descriptors, whose extra setup is
               // a SwitchedLambda with code 22 bound to this serializer. It is then paired with
               // the base class.
               BuiltDescriptor descriptor = BitMath.createDescriptor("kotlinx.serialization.Polymorphic", SerialKinds.POLYMORPHIC, new Descriptor[0], new SwitchedLambda((byte)22, serializer));
               ClassRef baseClass = serializer.baseClass;
               baseClass.getClass();
               return new ContextualDescriptor(descriptor, baseClass);
            }
            case 20 -> {
               return PreCompressedResponse.resource((PreCompressedResponse) payload);
            }
            case 21 -> {
               File file = (File) ((FileProvider) payload).invoke();
               file.getClass();
               String name = file.getName();
               name.getClass();
               // Takes the text after the last dot, and a name with no dot gives "". So
               // "settings.preferences_pb" passes, while "settings.pb" or "settings" goes to the
               // error below.
               if(StringUtils2.substringAfterLast('.', name, "").equals("preferences_pb")) {
                  File absoluteFile = file.getAbsoluteFile();
                  absoluteFile.getClass();
                  return absoluteFile;
               }

               Logger2.throwIllegalStateMessage("File extension for file: ", file, " does not match required extension for Preferences file: preferences_pb");
               return null;
            }
            case 22 -> {
               Closers.closeQuietly((Releasable) payload);
               return Unit.INSTANCE;
            }
            case 23 -> {
               Closers.closeQuietly((Closeable) ((ChangeStore) payload).closeable);
               return Unit.INSTANCE;
            }
            case 24 -> {
               Releaser handle = ((ResourceHolder) payload).handle;
               handle.getClass();
               // getClass throws NullPointerException first when there is no handle to release.
               handle.release();
               return Unit.INSTANCE;
            }
            case 25 -> {
               return ReferenceCache.referenceFactory((ReferenceCache) payload);
            }
            case 26 -> {
               return RequestCookies.toString((RequestCookies) payload);
            }
            case 27 -> {
               ClasspathSource source = (ClasspathSource) payload;
               ClassLoader classLoader = source.loader;
               VirtualFileSystem fileSystem = source.fileSystem;
               // Resource lookup with an empty name lists the classpath roots. Only file: URLs are
               // kept, each turned into a path on the given file system through its URI.
               Enumeration<URL> resources = classLoader.getResources("");
               resources.getClass();
               Iterable<URL> fsRoots = Collections.list(resources);
               fsRoots.getClass();
               List fileSystemRoots = new ArrayList();
               Iterator<URL> iterator = fsRoots.iterator();
               while(iterator.hasNext()) {
                  URL url = iterator.next();
                  url.getClass();
                  BrowsePathPair it;
                  if(!Objects2.equals(url.getProtocol(), "file")) {
                     it = null;
                  } else {
                     String separator = CachePathNode.separator;
                     it = new BrowsePathPair(fileSystem, OffsetMapping.fromFile(new File(url.toURI())));
                  }

                  if(it != null) {
                     fileSystemRoots.add(it);
                  }
               }

               // Each manifest URL names one jar on the classpath, which lets jar roots be found.
               Enumeration<URL> e = classLoader.getResources("META-INF/MANIFEST.MF");
               e.getClass();
               fsRoots = Collections.list(e);
               fsRoots.getClass();
               List jarRoots = new ArrayList();
               Iterator<URL> jarIterator = fsRoots.iterator();
               while(jarIterator.hasNext()) {
                  URL url = jarIterator.next();
                  url.getClass();
                  String s1 = url.toString();
                  s1.getClass();
                  BrowsePathPair it;
                  // Keeps only jar:file: URLs that contain '!'. For
                  // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4, bang) gives
                  // "file:/a/b.jar", the URI of the jar itself.
                  if(!TextMatch.startsWith(s1, "jar:file:", false)) {
                     it = null;
                  } else {
                     int bang = StringUtils2.indexOf(s1, "!", 0, 6);
                     if(bang == -1) {
                        it = null;
                     } else {
                        String separator = CachePathNode.separator;
                        ArchiveFileSystem archive = ArchiveFileSystems.open(OffsetMapping.fromFile(new File(URI.create(s1.substring(4, bang)))), fileSystem, new TaggedFunction((byte)15));
                        // Every jar is browsed from the same shared root path inside its archive
                        // file system.
                        it = new BrowsePathPair(archive, ClasspathSource.jarRoot);
                     }
                  }

                  if(it != null) {
                     jarRoots.add(it);
                  }
               }

               // Directory roots come before jar roots in the returned list.
               return CollectionUtils.plus(fileSystemRoots, jarRoots);
            }
            case 28 -> {
               return RoutingPipelineCall.resolvedPath((RoutingPipelineCall) payload);
            }
            default -> {
               // The mapper receives the MappedValue itself as its first argument and the stored
               // value as its second.
               MappedValue mapped = (MappedValue) payload;
               ValueMapper output = mapped.mapper;
               Object input = mapped.value;
               if(input != null) {
                  return output.mapValueWith(mapped, input);
               }

               // An unset value is reported as an illegal argument with this message instead of
               // being mapped.
               Logger2.throwIllegalArgumentMessage("Value should be initialized");
               return null;
            }
         }
      } catch (Throwable thrown) {
         // The caught throwable is rethrown as it is, without wrapping, so callers see the
         // original type.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (class loader and URI errors) without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so nothing is checked and the original throwable is
      // thrown; the declared RuntimeException return only lets callers write throw before the
      // call.
      throw (T) thrown;
   }
}
