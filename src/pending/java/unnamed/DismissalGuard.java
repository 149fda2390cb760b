/*
 * Guard that returns quietly when its stored result is a SuccessResult2 or an ErrorResult. For any
 * other result, including null, it calls TransferCurve.throwNoValue().
 */
package unnamed;

public final class DismissalGuard implements a46 {
    public final GuardResult target;

    public DismissalGuard(EmptyMarker emptyMarker, GuardResult target) {
        this.target = target;
    }

    @Override
    public final void a() {
        GuardResult target = this.target;
        if (target instanceof SuccessResult2) {
            return;
        }
        if (target instanceof ErrorResult) {
            return;
        }
        TransferCurve.throwNoValue();
    }
}
