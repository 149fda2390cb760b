/*
 * Two suspend routines that await successive events from a DispatchFunction3 receiver. The first
 * waits for an event, then a second one keyed by its id and type, passes it to a block, tracks
 * further movement and calls done on success. The second wraps a wait for a release event in
 * launched state-update blocks.
 */
package unnamed

import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineStart

suspend fun loadPageWithBlock(
  receiver: DispatchFunction3,
  block: ContentLambda4,
  done: DoneCallback,
  progress: ProgressRecord,
) {
  val first = CoroutineHelpers.awaitDown(receiver, 2) as IntBounds?
  val counter = FloatHolder()
  // DispatchLambda4 shares counter, so counter.value is read after this await. A null result
  // returns before block runs.
  val container = PageSeekUtils.awaitSlop(
    receiver,
    first!!.id,
    first.type,
    DispatchLambda4(5, counter),
  ) as IntBounds? ?: return
  val slot = counter.value
  block.invoke(container, slot)
  val bounds = container.id
  val ok = PageSeekUtils.trackDrag(
    receiver,
    bounds,
    ActionDispatcher3(19, block),
  ) as Boolean
  if (ok) done.invoke()
}

suspend fun loadPageWithCollector(
  coroutineScope: CoroutineContextOwner,
  receiver: DispatchFunction3,
  primary: Collectible,
  argument: FlowValue,
  secondary: Function1<DurationUtils, Unit>,
) {
  val collector = StateUpdateBlock(argument, null, 0)
  // UNDISPATCHED runs the collector immediately until its first suspension; its job is passed to
  // each launchAfter below.
  val tracker = BuildersKt2.launch(coroutineScope, null, CoroutineStart.UNDISPATCHED, collector, 1)
  val service = CoroutineHelpers.awaitDown(receiver, 3) as IntBounds
  service.consume()
  if (primary !== CoroutineHelpers.emptyHandler) CoroutineHelpers.launchAfter(coroutineScope, tracker, StateCollectBlock(primary, argument, service, null, 0))
  val release: IntBounds? = CoroutineHelpers.awaitRelease(receiver, DispatcherKind.Main) as IntBounds?
  if (release == null) {
    CoroutineHelpers.launchAfter(coroutineScope, tracker, StateResetBlock(argument, null, 0))
    return
  }
  release.consume()
  CoroutineHelpers.launchAfter(coroutineScope, tracker, StateResetBlock(argument, null, 1))
  secondary.invoke(DurationUtils(release.position))
}
