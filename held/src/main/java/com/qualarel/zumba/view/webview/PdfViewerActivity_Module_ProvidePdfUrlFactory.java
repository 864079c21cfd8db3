/*
 * Supplies the PDF URL string like the companion-based factory, but calls the static
 * PdfViewerActivity.Module.providePdfUrl instead. It therefore holds only the activity Provider
 * and no module instance.
 */
package com.qualarel.zumba.view.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdfViewerActivity_Module_ProvidePdfUrlFactory implements Factory<String> {
  private final Provider<PdfViewerActivity> activityProvider;

  public PdfViewerActivity_Module_ProvidePdfUrlFactory(
      Provider<PdfViewerActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return providePdfUrl(activityProvider.get());
  }

  public static PdfViewerActivity_Module_ProvidePdfUrlFactory create(Provider<PdfViewerActivity> activityProvider) {
    return new PdfViewerActivity_Module_ProvidePdfUrlFactory(activityProvider);
  }

  /** Proxies {@link PdfViewerActivity.Module#providePdfUrl(PdfViewerActivity)}. */
  public static String providePdfUrl(PdfViewerActivity activity) {
    // A null URL fails here with a NullPointerException carrying this message, so it is never
    // handed on as a String value.
    return Preconditions.checkNotNull(
        PdfViewerActivity.Module.providePdfUrl(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
