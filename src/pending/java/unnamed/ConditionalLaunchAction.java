/*
 * Starts a page step on a coroutine when the Spec allows it, and reports whether it did. kind
 * selects the direction. Kinds 0 and 2 check hasPrevious and launch a PageStepper built with
 * direction byte 0. Kind 1 and every other value check hasNext and use byte 1. The job is launched
 * in the captured scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ConditionalLaunchAction implements Action {
    public final byte kind;
    public final Spec spec;
    public final CoroutineScope scope;

    public ConditionalLaunchAction(Spec spec, CoroutineScope scope, byte kind) {
        this.kind = kind;
        this.spec = spec;
        this.scope = scope;
    }

    /**
     * Returns a boxed Boolean. It is true only when a job was launched, and false when the Spec
     * has no page in the chosen direction, in which case nothing is started.
     */
    @Override
    public final Object invoke() {
        boolean z = false;
        switch (this.kind) {
            case 0:
                Spec spec = this.spec;
                if (spec.hasPrevious()) {
                    CoroutineScope src = this.scope;
                    PageStepper jobBody = new PageStepper(spec, null, (byte) 0);
                    BuildersKt2.launch(src, null, null, jobBody, 3);
                    z = true;
                }
                return z;
            case 1:
                Spec spec2 = this.spec;
                if (spec2.hasNext()) {
                    CoroutineScope src2 = this.scope;
                    PageStepper jobBody2 = new PageStepper(spec2, null, (byte) 1);
                    BuildersKt2.launch(src2, null, null, jobBody2, 3);
                    z = true;
                }
                return z;
            case 2:
                Spec spec3 = this.spec;
                if (spec3.hasPrevious()) {
                    CoroutineScope src3 = this.scope;
                    PageStepper jobBody3 = new PageStepper(spec3, null, (byte) 0);
                    BuildersKt2.launch(src3, null, null, jobBody3, 3);
                    z = true;
                }
                return z;
            default:
                Spec spec4 = this.spec;
                if (spec4.hasNext()) {
                    CoroutineScope src4 = this.scope;
                    PageStepper jobBody4 = new PageStepper(spec4, null, (byte) 1);
                    BuildersKt2.launch(src4, null, null, jobBody4, 3);
                    z = true;
                }
                return z;
        }
    }
}
