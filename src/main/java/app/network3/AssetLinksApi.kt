/*
 * Retrofit call that fetches .well-known/assetlinks.json relative to the base URL and emits the
 * parsed sections once.
 */
package app.network3

import com.meldetor.auth.ipcservice.model.Section
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface AssetLinksApi {
	@Headers("Accept: application/json")
	@GET(".well-known/assetlinks.json")
	fun fetchAssetLinks(): Single<List<Section>>
}
