package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The argument builders and transitions of the routes ActionLambda2 (kind 2) registers, chosen by
 * kind: 12 and 13 the Komga server and series ids, 14 the reader's book id, 15 its optional jump
 * target, 16 its optional start page; 17, 18, 10 and 11 the reader's enter, exit, pop-enter and
 * pop-exit transitions, which show the reader at once.
 */
public final class NavArgumentType implements Function1 {
    public final byte kind;

    public NavArgumentType(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 17:
            case 10:
                return EnterTransition.Companion.getNone();
            case 18:
            case 11:
                return ExitTransition.Companion.getNone();
            default:
                break;
        }
        NavArgumentBuilder arg = (NavArgumentBuilder) obj;
        switch (kind) {
            case 14:
                arg.setType(NavType.LongType);
                break;
            case 15:
                arg.setType(NavType.StringType);
                arg.setNullable(true);
                arg.setDefaultValue(null);
                break;
            case 16:
                // -1: no start page asked for, the reader opens at the saved progress
                arg.setType(NavType.IntType);
                arg.setDefaultValue(-1);
                break;
            default:
                arg.setType(NavType.StringType);
                break;
        }
        return Unit.INSTANCE;
    }
}
