/*
 * Finds the route for a method and path. Routes are grouped by their method delegate once at
 * construction; match tries that group in order and returns the first route whose prefix begins
 * the path and whose remainder is a decimal number, paired with that number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class RouteMatcher {
    /**
     * Routes for one method are tried in this list order, so an earlier default wins when prefixes
     * overlap.
     */
    public static final RouteMatcher DEFAULT = new RouteMatcher(CollectionSizeKt.listOf(new ClassDescriptor[]{
            FirstDefaultRoute.INSTANCE, FourthDefaultRoute.INSTANCE, SecondDefaultRoute.INSTANCE,
            ThirdDefaultRoute.INSTANCE}));
    /**
     * Maps each method delegate to its routes in insertion order; filled once in the constructor.
     */
    public final LinkedHashMap routesByMethod;

    public RouteMatcher(List routes) {
        LinkedHashMap map = new LinkedHashMap<>();
        Iterator iterator = routes.iterator();
        while (iterator.hasNext()) {
            Object route = iterator.next();
            Delegate method = ((ClassDescriptor) route).delegate;
            Object bucket = map.get(method);
            if (bucket == null) {
                bucket = new ArrayList<>();
                map.put(method, bucket);
            }
            ((List) bucket).add(route);
        }
        this.routesByMethod = map;
    }

    // Matches a route made of a known prefix followed by a decimal number
    public final RouteMatch match(Delegate method, String route) {
        // A method with no routes gives null at once.
        List routes = (List) routesByMethod.get(method);
        RouteMatch match = null;
        if (routes != null) {
            for (ClassDescriptor descriptor : (List<ClassDescriptor>) routes) {
                String prefix = descriptor.prefix;
                int index = 0;
                if (StringsExt.startsWith(route, prefix, false)) {
                    String suffix = route.substring(descriptor.prefix.length());
                    Integer number;
                    parsed: {
                        invalid: {
                            // An empty remainder, as with prefix page/ and path page/, does not
                            // match; neither does any non-digit, so page/1a or page/-3 move on to
                            // the next route.
                            if (suffix.length() != 0) {
                                int length = suffix.length();
                                int total = 0;
                                for (; index < length; index++) {
                                    // Subtracting 48 maps '0' to '9' onto 0 to 9 and puts any
                                    // other character outside that range. For page/42 the loop
                                    // yields 4, then 4 * 10 + 2 = 42.
                                    int digit = suffix.charAt(index) - 48;
                                    if (digit < 0 || digit >= 10) {
                                        break invalid;
                                    }
                                    total = total * 10 + digit;
                                }
                                number = total;
                                break parsed;
                            }
                        }
                        number = null;
                    }
                    if (number != null) {
                        int intValue = number;
                        return new RouteMatch(descriptor, intValue);
                    }
                }
            }
            // No route in the group matched, so null is returned.
            return match;
        }
        return match;
    }
}
