/*
 * Runs one of two actions on a NavController, chosen by type. Type 0 throws NullPointerException
 * if the context or type factory is null, and otherwise returns a new NavStateHolder. Any other
 * type calls initialize and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

public final class LazyInitAction extends ArityLambda implements ActionCallback {
    public final NavController navController;
    public final byte type;

    public LazyInitAction(NavController navController, byte b) {
        super(0);
        this.type = b;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                NavController navController = this.navController;
                Context context = navController.context;
                TypeFactory typeFactory = navController.typeFactory;
                context.getClass();
                typeFactory.getClass();
                return new NavStateHolder();
            default:
                this.navController.initialize();
                return Unit.INSTANCE;
        }
    }
}
