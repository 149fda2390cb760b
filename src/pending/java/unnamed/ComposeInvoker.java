package unnamed;

/**
 * Two-argument callable shared by composable calls and suspend lambdas.
 */
public interface ComposeInvoker extends Collectible {
   Object invoke(Object first, Object second);
}
