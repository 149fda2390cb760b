/*
 * A zero-argument supplier over one stored provider: variant 0 wraps the provider's target class
 * in a ResultHolder, and any other byte passes the provider to MangaUiUtils.resolve.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final byte variant;
    public final ClassVisitorParent provider;

    public ValueSupplier(ClassVisitorParent classVisitorParent, byte b) {
        this.variant = b;
        this.provider = classVisitorParent;
    }

    @Override
    public final Object invoke() {
        ServiceClassProvider serviceClassProvider = this.provider;
        switch (this.variant) {
            case 0:
                return ResultHolder.of(serviceClassProvider.getTargetClass());
            default:
                // The cast throws ClassCastException when the provider is not a ProviderNode.
                return MangaUiUtils.resolve((ProviderNode) serviceClassProvider);
        }
    }
}
