/*
 * Maps values for a paged list presenter in one of three ways chosen by caseIndex. Case 0 builds
 * the item stream from refreshes and from the query's sort and filter. Case 1 turns each
 * PaginatedResponse into its item list. Any other index sends a PageRequest through
 * presenter.request as a Single. Case 0 maps each page through a new case-1 mapper, so the two
 * cases run as one chain.
 */
package app.home

import app.feed.PageRequest
import commons.PaginatedResponse
import commons.PaginationTransformer
import result.RxResults
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class SortedRequestMapper(val presenter: PagedListPresenter, val caseIndex: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		return when (this.caseIndex) {
			0 -> {
				p1 as String
				// PageState(false) is handed to pageState before the stream is built; case 1 later
				// replaces it with each response's hasNextPage.
				presenter.pageState.c(PageState(false))
				val refreshes = presenter.refreshes.A(Unit)
				val query = presenter.query
				val sortBy = query.sortBy
				val request = Mg.G_2(presenter, 15)
				val transformer = PaginationTransformer(Xh.e_2(request, 21))
				val sortedRequests = ObservableMap(
					refreshes,
					qualarel.com.zumbacommons.extensions.k_2(E8.b_2(9, sortBy, query.filter), 29))
				val pages = Pi.z_2(sortedRequests, Ze.C_2(transformer::apply), 1)
				val items = ObservableMap(pages, t_2(SortedRequestMapper(presenter, 1), 0))
				RxResults.wrapObservable(items)
			}
			1 -> {
				val paginatedResponse = p1 as PaginatedResponse
				presenter.pageState.c(PageState(paginatedResponse.hasNextPage))
				paginatedResponse.items as List<*>
			}
			else -> {
				val request = p1 as PageRequest
				presenter.request.invoke(request) as Single
			}
		}
	}
}
