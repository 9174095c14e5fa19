/*
 * Builds a ToolbarModel through FileManagerFactory.createToolbarModel from five inputs: a context
 * bar factory, a filter rejecting items by prefix, an item loader, an item formatter and a
 * root-child predicate.
 */
package app.di4;

import app.contextbar.ContextBarFactory;
import app.filter7.NotStartsWithFilter;
import app.filter7.RootChildPredicate;
import app.items.ItemLoader;
import app.toolbar.ToolbarModel;
import files.FileItemFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToolbarModelFactory implements Factory<ToolbarModel> {
  /**
   * Supplies the context bar factory, which is the first argument.
   */
  private final Provider<ContextBarFactory> first;

  /**
   * Supplies the NotStartsWithFilter, the second argument.
   */
  private final Provider<NotStartsWithFilter> second;

  /**
   * Supplies the ItemLoader, the third argument.
   */
  private final Provider<ItemLoader> third;

  /**
   * Supplies the FileItemFormatter, the fourth argument.
   */
  private final Provider<FileItemFormatter> fourth;

  /**
   * Supplies the RootChildPredicate, the fifth argument.
   */
  private final Provider<RootChildPredicate> fifth;

  public ToolbarModelFactory(Provider<ContextBarFactory> first,
      Provider<NotStartsWithFilter> second, Provider<ItemLoader> third,
      Provider<FileItemFormatter> fourth, Provider<RootChildPredicate> fifth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  public static ToolbarModelFactory create(Provider<ContextBarFactory> first,
      Provider<NotStartsWithFilter> second, Provider<ItemLoader> third,
      Provider<FileItemFormatter> fourth, Provider<RootChildPredicate> fifth) {
    return new ToolbarModelFactory(first, second, third, fourth, fifth);
  }

  public static ToolbarModel provideToolbarModel(ContextBarFactory first, NotStartsWithFilter second,
      ItemLoader third, FileItemFormatter fourth, RootChildPredicate fifth) {
    // Callers that already hold all five inputs can use this without a factory instance. A null
    // model throws.
    return Preconditions.checkNotNullFromProvides(FileManagerFactory.createToolbarModel(first, second, third, fourth, fifth));
  }

  @Override
  public ToolbarModel get() {
    // All five providers are resolved left to right on every call, so the factory keeps no state
    // between calls.
    return provideToolbarModel(first.get(), second.get(), third.get(), fourth.get(), fifth.get());
  }
}
