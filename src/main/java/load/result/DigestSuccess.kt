/*
 * A successful digest outcome: the local file URL plus the list of event digest strings.
 */
package load.result

import java.net.URL

data class DigestSuccess(val localFileUrl: URL, val eventDigest:ArrayList<String>) : DigestResult() {
  override fun toString(): String {
    return "Success(localFileUrl=" + localFileUrl + ", eventDigest=" + eventDigest + ")"
  }
}
