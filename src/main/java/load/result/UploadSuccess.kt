/*
 * A successful upload outcome holding the local file URL, printed as Success(...).
 */
package load.result

import java.net.URL

data class UploadSuccess(val localFileUrl: URL) : UploadResult() {
  override fun toString(): String {
    return "Success(localFileUrl=" + localFileUrl + ")"
  }
}
