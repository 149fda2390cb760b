package unnamed;

/**
 * Both kinds run the same code, so a change to one branch must be made in the other too.
 */
public final class DragOffsetUpdater implements ComposeInvoker {
    public final FloatState2 $normalizedPosX;
    public final FloatState2 $normalizedPosY;
    public final FolderRepo $this_apply;
    public final byte kind;

    public DragOffsetUpdater(FolderRepo folderRepo, FloatState2 normalizedPosX, FloatState2 normalizedPosY, byte kind) {
        this.kind = kind;
        this.$this_apply = folderRepo;
        this.$normalizedPosX = normalizedPosX;
        this.$normalizedPosY = normalizedPosY;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // The high 32 bits of the packed position hold the x float bits and the low 32
                // bits hold y; size packs width and height as ints in the same way.
                PackedOffset change = (PackedOffset) p1;
                long packedValue = change.position;
                ((FloatHolder) this.$normalizedPosX).set(m12.n(Float.intBitsToFloat((int) (packedValue >> 32)) / (int) (((PackedSize) this.$this_apply).size >> 32), 0.0f, 1.0f));
                ((FloatHolder) this.$normalizedPosY).set(1.0f - m12.n(Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) / (int) (0xffffffffL & ((PackedSize) this.$this_apply).size), 0.0f, 1.0f));
                return e96.a;
            default:
                PackedOffset change2 = (PackedOffset) p1;
                long packedValue2 = change2.position;
                ((FloatHolder) this.$normalizedPosX).set(m12.n(Float.intBitsToFloat((int) (packedValue2 >> 32)) / (int) (((PackedSize) this.$this_apply).size >> 32), 0.0f, 1.0f));
                ((FloatHolder) this.$normalizedPosY).set(1.0f - m12.n(Float.intBitsToFloat((int) (packedValue2 & 0xffffffffL)) / (int) (0xffffffffL & ((PackedSize) this.$this_apply).size), 0.0f, 1.0f));
                return e96.a;
        }
    }
}
