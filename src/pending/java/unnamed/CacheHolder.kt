/*
 * Builds an image loader from a config and runs requests through it. The constructor fills a
 * RegistryBuilder with mappers, keyers, fetcher and decoder factories and a LoaderInterceptor,
 * then freezes them into registry. execute either calls runRequest directly or defers through
 * Scopes.within. runRequest is a resumable state machine: it fills request defaults, starts a
 * delegate, shows the placeholder, resolves the size, runs the interceptor chain on the request's
 * work context and reports the result. frame.label records which suspension point it is resuming
 * from, so each stage's locals are saved into the frame before any call that may suspend.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class CacheHolder(
  @JvmField val config: ImageLoaderConfig,
) : ImagePipeline {
  /**
   * Volatile int named in the companion's AtomicIntegerFieldUpdater; starts at 0.
   */
  @Volatile @JvmField var d: Int = 0

  /**
   * Holds this loader as owner; runRequest reads config.defaults back through it.
   */
  @JvmField val requestService: RequestPreparer
  /**
   * Assigned last in init, from the builder lists in the order components were added below.
   */
  @JvmField val registry: ComponentSet

  init {
    Scopes.create(ContextOps.combine(Jobs.newJob(), TaggedElement(DispatchPolicy.DEFAULT, 2.toByte())))

    val callbacks = LoaderCallbacks()
    // The callbacks reach the loader only through a weak reference.
    callbacks.loaderRef = WeakReference(this)
    callbacks.loaderListener = LoaderListener(callbacks, this)
    callbacks.callbacksListener = CallbacksListener(callbacks)

    requestService = RequestPreparer(this)

    val builder = RegistryBuilder(config.components)
    val decoders = builder.decoderFactories as ArrayList<Any?>
    val defaults = config.defaults
    // A missing networkObserverEnabled extra counts as true.
    val lazyComponentsEnabled = defaults.extras.map[Support.networkObserverEnabled] ?: true

    // When enabled, these lazy components are appended ahead of everything added below, so they
    // precede the built-in fetchers and decoders.
    if (lazyComponentsEnabled as Boolean) {
      (builder.fetcherFactories as ArrayList<Any?>).add(LazyComponent(6.toByte()))
      decoders.add(LazyComponent(7.toByte()))
    }

    val classes = ClassRefs.factory
    builder.add(TypeMapper(0.toByte()), classes.classOf(Uri::class.java))
    builder.add(TypeMapper(3.toByte()), classes.classOf(Int::class.javaObjectType))
    builder.intercept(CacheKeyer(2.toByte()), classes.classOf(SourceKey::class.java))
    builder.decode(SourceFetcherFactory(0.toByte()), classes.classOf(SourceKey::class.java))
    builder.decode(SourceFetcherFactory(4.toByte()), classes.classOf(SourceKey::class.java))
    builder.decode(SourceFetcherFactory(9.toByte()), classes.classOf(SourceKey::class.java))
    builder.decode(SourceFetcherFactory(6.toByte()), classes.classOf(Drawable::class.java))

    // Decoders share one semaphore sized by the configured parallelism.
    val parallelism = ((defaults.extras.map[DecoderKeys.maxParallelism] ?: 4) as Number).toInt()
    // With no maxParallelism extra the size is 4; the platform decoder and the stream decoder both
    // receive this same instance.
    val semaphore = PermitSemaphore(parallelism)
    val defaultExif = ExifPolicy.DEFAULT

    // The platform decoder is added only on API 29 or higher, when its extra is not false and the
    // exif policy equals DEFAULT. If added, it sits before BitmapStreamDecoder in the decoder
    // list.
    if (Build.VERSION.SDK_INT >= 29) {
      val platformEnabled = defaults.extras.map[DecoderKeys.platformDecoderEnabled] ?: true
      if (platformEnabled as Boolean) {
        val exif = defaults.extras.map[DecoderKeys.exifPolicy] ?: defaultExif
        if ((exif as ExifPolicy) == defaultExif) {
          decoders.add(FactoryEntry(PlatformDecoder(semaphore), 1.toByte()))
        }
      }
    }

    val exifPolicy = (defaults.extras.map[DecoderKeys.exifPolicy] ?: defaultExif) as ExifPolicy
    // The stream decoder is added on every path, with whatever exif policy the extras give.
    decoders.add(FactoryEntry(BitmapStreamDecoder(semaphore, exifPolicy), 1.toByte()))

    builder.add(TypeMapper(1.toByte()), classes.classOf(File::class.java))
    builder.decode(SourceFetcherFactory(8.toByte()), classes.classOf(SourceKey::class.java))
    builder.decode(SourceFetcherFactory(3.toByte()), classes.classOf(ByteBuffer::class.java))
    builder.add(TypeMapper(4.toByte()), classes.classOf(String::class.java))
    builder.add(TypeMapper(2.toByte()), classes.classOf(StoragePath::class.java))
    builder.intercept(CacheKeyer(3.toByte()), classes.classOf(SourceKey::class.java))
    builder.intercept(CacheKeyer(4.toByte()), classes.classOf(SourceKey::class.java))
    builder.decode(SourceFetcherFactory(7.toByte()), classes.classOf(SourceKey::class.java))
    builder.decode(SourceFetcherFactory(2.toByte()), classes.classOf(ByteArray::class.java))
    builder.decode(SourceFetcherFactory(5.toByte()), classes.classOf(SourceKey::class.java))
    builder.decode(SourceFetcherFactory(1.toByte()), classes.classOf(Bitmap::class.java))

    val interceptor = LoaderInterceptor(this, callbacks, requestService)
    (builder.interceptors as ArrayList<Any?>).add(interceptor)

    registry = ComponentSet(
      Lists.copyOf(builder.interceptors),
      Lists.copyOf(builder.mappers),
      Lists.copyOf(builder.keyers),
      Lists.copyOf(builder.fetcherFactories),
      Lists.copyOf(builder.decoderFactories),
    )
  }

  /**
   * Runs [request] and handles its lifecycle; with [mode] 0 the request's lifecycle host
   * is looked up from its context and awaited before loading.
   */
  fun runRequest(request: RequestParams, mode: Int, continuation: Resumable): Any? {
    val frame: RunRequestFrame
    // A resume passes this function's own frame back with the label's sign bit set; clearing the
    // bit restores the stage, e.g. label MIN_VALUE + 2 becomes 2. Any other continuation means a
    // fresh call with a new frame.
    if (continuation is RunRequestFrame && (continuation.label and Int.MIN_VALUE) != 0) {
      frame = continuation
      frame.label = continuation.label - Int.MIN_VALUE
    } else {
      frame = RunRequestFrame(this, continuation)
    }

    var outcome: Any? = frame.result
    val suspended = SuspendState.COROUTINE_SUSPENDED
    var listener: RequestListener? = null
    var delegate: RequestDelegate? = null
    var built: RequestParams? = null
    var image: ImageValue? = null
    var failure: Throwable? = null
    val next: Int

    // Label 0 is the first entry, 1 follows awaitStarted, 2 follows size resolution and 3 follows
    // the interceptor chain. Each resume reloads the saved locals and sets next to the stage that
    // follows.
    when (frame.label) {
      0 -> {
        Results.check(outcome)
        val job = ContextJobs.jobOf(frame.context)
        val lookupHost = mode == 0
        val preparer = requestService
        // An explicit lifecycle extra wins; the context is searched only when it is absent and
        // mode is 0.
        var lifecycle = ExtrasReader.read(request, RequestKeys.lifecycle) as LifecycleHandle?
        if (lifecycle == null && lookupHost) {
          var context: Context? = request.context
          // Unwraps ContextWrapper layers through baseContext until a LifecycleHost is found or a
          // non-wrapper context ends the search with no lifecycle.
          while (true) {
            if (context is LifecycleHost) {
              lifecycle = context.hostLifecycle()
              break
            }
            if (context !is ContextWrapper) {
              break
            }
            context = context.baseContext
          }
        }

        val startedDelegate: RequestDelegate = if (lifecycle != null) {
          LifecycleDelegate(lifecycle, job)
        } else {
          BaseDelegate(job)
        }
        delegate = startedDelegate

        // Fill in what the request left undefined.
        val builder = RequestParams.newBuilder(request)
        builder.defaults = (preparer.owner as CacheHolder).config.defaults
        val defined = request.defined
        val definedSize = defined.sizeSource
        val sizeSource: SizeSource
        if (definedSize == null) {
          sizeSource = SizeSource.ORIGINAL
          builder.sizeSource = sizeSource
        } else {
          sizeSource = definedSize
        }
        if (defined.scale == null) {
          builder.scale = request.scale
        }
        if (defined.precision == null) {
          // With no defined size, sizeSource has just been set to ORIGINAL, so precision becomes
          // INEXACT when Checks.same accepts that. A request that defines its own size gets EXACT.
          builder.precision = if (definedSize == null && Checks.same(sizeSource, SizeSource.ORIGINAL)) {
            SizePrecision.INEXACT
          } else {
            SizePrecision.EXACT
          }
        }
        val prepared = builder.build()
        listener = RequestListener.NONE
        // Stage 6 means continue with the placeholder and size step below.
        next = 6

        try {
          built = prepared
          // A missing-data request goes to the failure path below, where it becomes a LoadFailure.
          if (prepared.data == EmptyData.VALUE) {
            throw MissingDataException("The request's data is null.")
          }
          startedDelegate.start()
          // Only mode 0 waits for the delegate to start; mode 1, used by execute, goes straight on
          // to stage 6.
          if (mode == 0) {
            // Locals do not survive the return of the suspended marker, so they are stored in the
            // frame and reloaded in branch 1.
            frame.delegate = startedDelegate
            frame.request = prepared
            frame.listener = listener
            frame.label = 1
            if (startedDelegate.awaitStarted(frame) === suspended) {
              return suspended
            }
          }
        } catch (e: Throwable) {
          failure = e
        }
      }
      1 -> {
        listener = frame.listener
        built = frame.request
        delegate = frame.delegate
        next = 6
        try {
          Results.check(outcome)
        } catch (e: Throwable) {
          failure = e
        }
      }
      2 -> {
        image = frame.image
        listener = frame.listener
        built = frame.request
        delegate = frame.delegate
        next = 5
        try {
          Results.check(outcome)
        } catch (e: Throwable) {
          failure = e
        }
      }
      3 -> {
        listener = frame.listener
        built = frame.request
        delegate = frame.delegate
        // Resuming after the chain sets stage 4, which skips both stages below and goes straight
        // to handling the outcome.
        next = 4
        try {
          Results.check(outcome)
        } catch (e: Throwable) {
          failure = e
        }
      }
      else -> {
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }

    // Worked case: a resume at label 2 sets stage 5, so only the chain block runs, with outcome
    // holding the resolved size.
    var stage = next

    // Show the placeholder, then resolve the size.
    if (failure == null && stage == 6) {
      try {
        val current = built!!
        val target = current.target
        if (target != null) {
          // The request's placeholder comes first, then the defaults'. If both are null, the
          // target starts with no placeholder.
          val placeholder = current.placeholder.invoke(current) as ImageValue?
          target.onStart(placeholder ?: current.defaults.placeholder.invoke(current) as ImageValue?)
        }
        // Label 2 is set before resolving so that a suspended resolve resumes into branch 2 with
        // the size as its result.
        frame.delegate = delegate
        frame.request = current
        frame.listener = listener
        frame.image = null
        frame.label = 2
        outcome = current.sizeSource.resolve(frame)
        if (outcome === suspended) {
          return suspended
        }
        image = null
        // The size came back without suspending, so it flows straight into the chain stage.
        stage = 5
      } catch (e: Throwable) {
        failure = e
      }
    }

    // Run the interceptor chain on the request's work context.
    if (failure == null && stage == 5) {
      try {
        val current = built!!
        val size = outcome as Dimensions
        val task = ChainTask(current, this, size, listener, image, null, 18.toByte())
        frame.delegate = delegate
        frame.request = current
        frame.listener = listener
        frame.image = null
        frame.label = 3
        // Label 3 is set first, so a suspended chain resumes into branch 3 with the LoadOutcome as
        // its result.
        outcome = Support.runIn(current.workContext, task, frame)
        if (outcome === suspended) {
          return suspended
        }
      } catch (e: Throwable) {
        failure = e
      }
    }

    if (failure == null) {
      var loadOutcome: LoadOutcome? = null
      try {
        val finished = outcome as LoadOutcome
        loadOutcome = finished
        // A success only plays a transition, and only for an AnimatedTarget whose factory gives
        // something other than NoTransition.
        if (finished is LoadSuccess) {
          val target = built!!.target
          val finishedRequest = finished.request
          if (target is AnimatedTarget) {
            val transition = (ExtrasReader.read(finishedRequest, RequestKeys.transitionFactory) as TransitionMaker)
              .create(target, finished)
            if (transition !is NoTransition) {
              transition.run()
            }
          }
        } else {
          if (finished !is LoadFailure) {
            // An outcome that is neither success nor failure becomes an error and is handled by
            // the failure path.
            throw UnmatchedBranchError(0)
          }
          dispatchResult(finished, built!!.target, listener!!)
        }
      } catch (e: Throwable) {
        failure = e
      }
      if (failure == null) {
        // On success the delegate completes before the outcome is returned.
        delegate!!.complete()
        return loadOutcome
      }
    }

    val error = failure!!
    val result: LoadFailure
    try {
      // Cancellation must propagate.
      if (error is CancellationException) {
        throw error
      }
      val current = built!!
      // The error is turned into a LoadFailure for the prepared request, reported to the target
      // and returned.
      result = Failures.from(current, error)
      dispatchResult(result, current.target, listener!!)
    } finally {
      // This runs on both the rethrow and the normal path, so the delegate completes even when
      // cancellation escapes.
      delegate!!.complete()
    }
    return result
  }

  override fun execute(request: RequestParams, continuation: Resumable): Any? {
    // The direct path, mode 1, is taken only when the size does not come from a view and no
    // lifecycle extra is set. Every other request is wrapped in a DeferredTask and run through
    // Scopes.within.
    if (request.sizeSource !is ViewSizeSource && ExtrasReader.read(request, RequestKeys.lifecycle) as LifecycleHandle? == null) {
      return runRequest(request, 1, continuation)
    }
    return Scopes.within(DeferredTask(this, request, null, 7.toByte()), continuation)
  }

  override fun memoryCache(): MemoryStore {
    return config.memoryCache.value as MemoryStore
  }

  /** Runs the target's transition for a failed load. */
  fun dispatchResult(failure: LoadFailure, target: ImageTarget?, listener: RequestListener) {
    // The transition factory is read from the failure's own request, not from the request built in
    // runRequest.
    val request = failure.request
    if (target is AnimatedTarget) {
      val transition = (ExtrasReader.read(request, RequestKeys.transitionFactory) as TransitionMaker)
        .create(target, failure)
      if (transition !is NoTransition) {
        transition.run()
      }
    }
  }

  companion object {
    const val INITIAL_STATE = 0

    init {
      // Creating the updater checks when the class initialises that d is a volatile int; renaming
      // d or dropping @Volatile makes this throw.
      AtomicIntegerFieldUpdater.newUpdater(CacheHolder::class.java, "d")
    }
  }
}
