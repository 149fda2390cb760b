package com.sydedex.elroro.library

/** Sort seek members by archive order ascending. */
class SeekIndexMemberComparator :
    java.util.Comparator<ArchiveStreamPageCache.Member> {
    /**
     * Compares by i only, so members with equal i count as equal.
     */
    override fun compare(a: ArchiveStreamPageCache.Member, b: ArchiveStreamPageCache.Member): Int = a.i.compareTo(b.i)
}
