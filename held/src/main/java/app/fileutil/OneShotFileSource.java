package app.fileutil;

import java.io.File;

public final class OneShotFileSource extends FileSource {
  public boolean consumed;

  public OneShotFileSource(File file) {
    super(file);
  }

  // Hands out the file only on the first call.
  @Override
  public final File takeFile() {
    // Later calls return null, so callers must handle a missing file.
    if (consumed) return null;
    consumed = true;
    return file;
  }
}
