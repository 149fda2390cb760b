/*
 * Function0 that passes the held ByteSource to FormDslKt.e when variant is 0 and to FormDslKt.d
 * otherwise, returning that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import io.ktor.client.request.forms.FormDslKt;

public final class FormBuilderLambda implements Function0 {
    public final byte variant;
    public final ByteSource builder;

    public FormBuilderLambda(ByteSource byteSource, byte variant) {
        this.variant = variant;
        this.builder = byteSource;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return FormDslKt.e(this.builder);
            default:
                return FormDslKt.d(this.builder);
        }
    }
}
