/*
 * Supplies the PDF URL string for the dependency graph. get() takes the current activity from its
 * Provider and passes it, with the stored Companion module instance, to providePdfUrl. That method
 * calls the companion's own providePdfUrl and refuses a null result.
 */
package com.qualarel.zumba.view.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfViewerActivity_Module_Companion_ProvidePdfUrlFactory implements Factory<String> {
  private final PdfViewerActivity.Module.Companion module;

  private final Provider<PdfViewerActivity> activityProvider;

  public PdfViewerActivity_Module_Companion_ProvidePdfUrlFactory(
      PdfViewerActivity.Module.Companion module, Provider<PdfViewerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return providePdfUrl(module, activityProvider.get());
  }

  public static PdfViewerActivity_Module_Companion_ProvidePdfUrlFactory create(
      PdfViewerActivity.Module.Companion module, Provider<PdfViewerActivity> activityProvider) {
    return new PdfViewerActivity_Module_Companion_ProvidePdfUrlFactory(module, activityProvider);
  }

  /** Proxies {@link PdfViewerActivity.Module.Companion#providePdfUrl(PdfViewerActivity)}. */
  public static String providePdfUrl(
      PdfViewerActivity.Module.Companion instance, PdfViewerActivity activity) {
    // checkNotNull throws a NullPointerException with this message when the companion returns
    // null, so consumers of this String binding never receive null.
    return Preconditions.checkNotNull(
        instance.providePdfUrl(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
