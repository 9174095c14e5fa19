/*
 * Reflection-based service locator: a static initializer reads the module class named in the
 * ModuleDeclaration annotation and maps each static @Provides method's return type to a Provider.
 * callProvider resolves each parameter by type through that map, recursing into further providers,
 * invokes the method and then fills any public @Inject fields of the result. register and
 * registerProvider add or replace entries at run time, which is how types without a provide-method
 * must be supplied before first use.
 */
package app.backup.di;

import app.log.Log2;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Here we manage internal class structure and dependency injection (DI).
 * Resolves dependencies according to {@link BackupModule} provider definitions.
 */
@ServiceLocator.ModuleDeclaration(BackupModule.class)
public class ServiceLocator {

  /**
   * Keyed by exact class; no lookup walks supertypes, so a dependency must be requested as the
   * type a provider declares or registers.
   */
  private static final Map<Class<?>, ModuleDeclaration.Provider> providers = new HashMap<>();

  static {
    Class module = ServiceLocator.class.getAnnotation(ModuleDeclaration.class).value();
    for (final Method method : module.getMethods()) {
      if (isProvider(method)) {
        // A second provide-method with the same return type replaces the first; which one wins
        // depends on the order getMethods returns.
        providers.put(method.getReturnType(), new ModuleDeclaration.Provider() {
          private Object instance;
          private boolean singleton = isSingleton(method);
          @Override
          public Object provide() {
            // Singletons are built on first provide and cached in this anonymous provider; a
            // provider that returns null is invoked again next time, since null counts as not yet
            // built.
            return singleton ? instance != null ? instance : (instance = invokeProvider(method))
                : invokeProvider(method);
          }
        });
      }
    }
  }

  static Object invokeProvider(Method method) {
    Object instance = ServiceLocator.callProvider(method);
    return instance;
  }

  static boolean isSingleton(Method method) {
    boolean bool = ServiceLocator.readSingletonFlag(method);
    return bool;
  }

  /**
   * Dependencies are resolved left to right before the method runs, so a graph that reaches back
   * to a provider's own return type recurses without end; a missing provider throws here
   * unwrapped, while only invoke and field injection are wrapped below.
   */
  private static Object callProvider(Method provider) {
    Class<?>[] dependencyTypes = provider.getParameterTypes();
    List<Object> dependencies = new ArrayList<>(dependencyTypes.length);

    for (Class<?> dependencyType : dependencyTypes) {
      ServiceLocator.requireProvider(dependencyType);
      ModuleDeclaration.Provider dependencyProvider = ServiceLocator.providers.get(dependencyType);

      Object dependency = dependencyProvider.provide();
      dependencies.add(dependency);
    }

    try {
      Object result = provider.invoke(null, dependencies.toArray(new Object[dependencies.size()]));
      injectFields(result);
      return result;
    } catch (Exception e) {
      Log2.errorWithException(ServiceLocator.class.getSimpleName(), e);
      String errorMessage = "error when calling IoC provider method " + provider.getName()
          + " which provides " + provider.getGenericReturnType() + " (REASON: "
          + e.getMessage() + ")";
      // The rethrown exception carries the provider name, return type and cause message; the cause
      // itself is logged through Log2 rather than attached.
      throw new RuntimeException(errorMessage);
    }
  }

  private static void requireProvider(Class<?> dependency) {
    if (!(providers.containsKey(dependency))) {
      String textBuilder = new StringBuilder().append("dependency ").append(dependency.getName())
          .append(" has no provide-method in ")
          .append(
              ServiceLocator.class.getAnnotation(ModuleDeclaration.class).value().getName())
          .toString();
      throw new RuntimeException(textBuilder);
    }
  }

  public static void injectFields(Object target) {
    for (final Field field : target.getClass().getFields()) {
      if (isInjectable(field)) {
        ServiceLocator.requireProvider(field.getType());
        ModuleDeclaration.Provider fieldProvider = providers.get(field.getType());
        try {
          field.set(target, fieldProvider.provide());
        } catch (IllegalAccessException e) {
          Log2.errorWithException(ServiceLocator.class.getSimpleName(), e);
          String errorMessage = "cannot provide object for field " + field + " of type " + field.getType();
          throw new RuntimeException(errorMessage);
        }
      }
    }
  }

  private static boolean isInjectable(Field field) {
    return field.getAnnotation(Inject.class) != null;
  }

  private static boolean isProvider(Method method) {
    return Modifier.isStatic(method.getModifiers()) && method.getAnnotation(
        ServiceLocator.Provides.class) != null;
  }

  private static boolean readSingletonFlag(Method method) {
    Annotation nullityCheck = method.getAnnotation(ServiceLocator.Provides.class);
    // A method without Provides yields false, and the annotation defaults singleton to false.
    return nullityCheck != null && ((ServiceLocator.Provides)nullityCheck).singleton();
  }

  /**
   * Replaces any provider for contract, including one from the module, and returns the same
   * instance on every provide; singletons already built keep what they received earlier.
   */
  public static <T> void register(final Class<T> contract, final T serviceInstance) {
    providers.put(contract, new ModuleDeclaration.Provider() {
      @Override
      public Object provide() {
        return serviceInstance;
      }
    });
  }

  /**
   * The raw Class key means the provider's result type is not checked against clazz.
   */
  public static void registerProvider(Class clazz, ModuleDeclaration.Provider provider) {
    providers.put(clazz, provider);
  }

  //---Begin annotation definitions---

  @Retention(RetentionPolicy.RUNTIME)
  public @interface Provides {

    boolean singleton() default false;

  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface Inject {
  }

  @Retention(RetentionPolicy.RUNTIME)
  public @interface ModuleDeclaration {

    Class value();

    interface Provider {
      Object provide();
    }
  }

  //---End annotation definitions---

}
