/*
 * Holds one snapshot of a download: status, float progress, message, mirror index and optional
 * DownloadInfo. The no-argument constructor gives the idle start state, and copy derives a changed
 * snapshot. equals, hashCode and toString cover the same five fields in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadState {
  public final DownloadStatus status;
  public final float progress;
  public final String message;
  public final int mirrorIndex;
  public final DownloadInfo info;

  public DownloadState(DownloadStatus status, float progress, String message, int mirrorIndex, DownloadInfo info) {
    this.status = status;
    this.progress = progress;
    this.message = message;
    this.mirrorIndex = mirrorIndex;
    this.info = info;
  }

  public DownloadState() {
    this(DownloadStatus.IDLE, 0f, "", 0, null);
  }

  /**
   * A set bit keeps the old value in place of the passed argument: bit 1 for status, bit 2 for
   * progress, bit 4 for message. mirrorIndex and info are always carried over. For example, mask 5
   * keeps status and message and takes only the new progress.
   */
  public static DownloadState copy(DownloadState $this, DownloadStatus status, float progress, String message, int mask) {
    if ((mask & 1) != 0) status = $this.status;
    if ((mask & 2) != 0) progress = $this.progress;
    if ((mask & 4) != 0) message = $this.message;
    return new DownloadState(status, progress, message, $this.mirrorIndex, $this.info);
  }

  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DownloadState)) return false;
    DownloadState that = (DownloadState) o;
    if (this.status != that.status) return false;
    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
    if (Float.compare(this.progress, that.progress) != 0) return false;
    if (!Intrinsics.areEqual(this.message, that.message)) return false;
    if (this.mirrorIndex != that.mirrorIndex) return false;
    if (!Intrinsics.areEqual(this.info, that.info)) return false;
    return true;
  }

  public final int hashCode() {
    // status and message are dereferenced directly, while a null info contributes 0 to the hash.
    int result = status.hashCode() * 31;
    result = (result + Float.hashCode(progress)) * 31;
    result = (result + message.hashCode()) * 31;
    result = (result + mirrorIndex) * 31;
    result += (info == null ? 0 : info.hashCode());
    return result;
  }

  public final String toString() {
    return "DownloadState(status=" + status + ", progress=" + progress + ", message=" + message + ", mirrorIndex=" + mirrorIndex + ", info=" + info + ')';
  }
}
