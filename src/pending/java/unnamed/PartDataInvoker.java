/*
 * Callback that, when invoked, applies one of two PartData operations to the stored part: variant
 * 0 calls PartData.a, and any other byte calls PartData.b.
 */
package unnamed;

import io.ktor.http.content.PartData;

public final class PartDataInvoker implements ActionCallback {
    public final PartData data;
    public final byte variant;

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return PartData.a(this.data);
            default:
                return PartData.b(this.data);
        }
    }

    public PartDataInvoker(PartData partData, byte b) {
        this.variant = b;
        this.data = partData;
    }
}
