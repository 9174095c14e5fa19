package de.belnonex.backupsdk.Utils.IoC;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's small dependency container. Instances registered with registerSingleton() are handed
 * out as they are; every other type is built by the static @Provides method of Dependencies that
 * returns it, its parameters resolved the same way. inject() fills the @Inject fields of an object.
 */
public final class IoC {

    /** Marks a field that inject() fills. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Inject {
    }

    /** Marks a static method of Dependencies that builds the type it returns. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Provides {
        /** A singleton is built once and then reused. */
        boolean singleton() default false;
    }

    /** The class holding the static @Provides methods, in this package. */
    private static final String PROVIDERS_CLASS = IoC.class.getPackage().getName() + ".Dependencies";

    private static final Map<Class<?>, Object> singletons = new HashMap<>();

    private IoC() {
    }

    public static synchronized <T> void registerSingleton(Class<T> type, T instance) {
        singletons.put(type, instance);
    }

    /** Fills every @Inject field of target, including those declared by its superclasses. */
    public static synchronized void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(target, resolve(field.getType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Cannot inject " + type.getName() + "." + field.getName(), e);
                }
            }
        }
    }

    /** Returns the instance for type; fails when nothing is registered and no provider returns it. */
    public static synchronized <T> T resolve(Class<T> type) {
        Object instance = singletons.get(type);
        if (instance != null) {
            return type.cast(instance);
        }
        Method provider = findProvider(type);
        if (provider == null) {
            throw new IllegalStateException("No provider for " + type.getName());
        }
        Class<?>[] parameterTypes = provider.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            arguments[i] = resolve(parameterTypes[i]);
        }
        try {
            instance = provider.invoke(null, arguments);
        } catch (Exception e) {
            throw new IllegalStateException("Provider for " + type.getName() + " failed", e);
        }
        if (provider.getAnnotation(Provides.class).singleton()) {
            singletons.put(type, instance);
        }
        return type.cast(instance);
    }

    private static Method findProvider(Class<?> type) {
        Class<?> providers;
        try {
            providers = Class.forName(PROVIDERS_CLASS);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No providers class " + PROVIDERS_CLASS, e);
        }
        for (Method method : providers.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Provides.class)
                    && Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() == type) {
                return method;
            }
        }
        return null;
    }
}
