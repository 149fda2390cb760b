/*
 * Named CachedResource whose size comes from a supplied action. Built with the three-argument
 * constructor it runs the action and reports -1; built with the two-argument one it reports the
 * action's numeric result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LongProducerTask extends CachedResource {
    public final byte kind;
    public final Function0 action;

    public LongProducerTask(String name, Function0 action) {
        super(name, true);
        this.kind = (byte) 1;
        this.action = action;
    }

    @Override
    public final long computeSize() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return -1L;
            default:
                return ((Number) this.action.invoke()).longValue();
        }
    }

    public LongProducerTask(String name, boolean cancelable, Function0 action) {
        super(name, cancelable);
        this.kind = (byte) 0;
        this.action = action;
    }
}
