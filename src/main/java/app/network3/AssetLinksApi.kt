package app.network3

import Ai.w_2
import com.meldetor.auth.ipcservice.model.Section
import zk.f_2
import zk.k_2

/**
 * Reads the Digital Asset Links statement list, asking for a JSON response.
 */
interface AssetLinksApi {
	@k_2("Accept: application/json")
	@f_2(".well-known/assetlinks.json")
	fun fetchAssetLinks(): w_2<List<Section>>
}
