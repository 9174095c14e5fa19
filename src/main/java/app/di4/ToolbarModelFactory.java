package app.di4;

import app.contextbar.ContextBarFactory;
import app.filter7.NotStartsWithFilter;
import app.filter7.RootChildPredicate;
import app.items.ItemLoader;
import app.toolbar.ToolbarModel;
import files.FileItemFormatter;

/**
 * Factory for ToolbarModel. The five inputs are named only by position, so their order must match
 * createToolbarModel.
 */
public final class ToolbarModelFactory implements Ap.e_2<ToolbarModel> {
  private final Qr.a_2<ContextBarFactory> first;

  private final Qr.a_2<NotStartsWithFilter> second;

  private final Qr.a_2<ItemLoader> third;

  private final Qr.a_2<FileItemFormatter> fourth;

  private final Qr.a_2<RootChildPredicate> fifth;

  public ToolbarModelFactory(Qr.a_2<ContextBarFactory> first,
      Qr.a_2<NotStartsWithFilter> second, Qr.a_2<ItemLoader> third,
      Qr.a_2<FileItemFormatter> fourth, Qr.a_2<RootChildPredicate> fifth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  public static ToolbarModelFactory create(Qr.a_2<ContextBarFactory> first,
      Qr.a_2<NotStartsWithFilter> second, Qr.a_2<ItemLoader> third,
      Qr.a_2<FileItemFormatter> fourth, Qr.a_2<RootChildPredicate> fifth) {
    return new ToolbarModelFactory(first, second, third, fourth, fifth);
  }

  public static ToolbarModel provideToolbarModel(ContextBarFactory first, NotStartsWithFilter second,
      ItemLoader third, FileItemFormatter fourth, RootChildPredicate fifth) {
    return Ap.h_2.d(FileManagerFactory.createToolbarModel(first, second, third, fourth, fifth));
  }

  @Override
  public ToolbarModel get() {
    return provideToolbarModel(first.get(), second.get(), third.get(), fourth.get(), fifth.get());
  }
}
