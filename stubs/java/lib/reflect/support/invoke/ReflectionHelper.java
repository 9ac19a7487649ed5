// Stand-in for the reflection helper LoadUtils calls (lib.* helper, no registry serves it): calls a static
// method by class and method name; any failure gives null.
package lib.reflect.support.invoke;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Object invokeStatic(String className, String methodName, Object[] args) {
        try {
            for (Method method : Class.forName(className).getMethods()) {
                if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterTypes().length == args.length) {
                    return method.invoke(null, args);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
