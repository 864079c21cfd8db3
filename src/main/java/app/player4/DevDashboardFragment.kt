/*
 * Shows a developer dashboard as a vertical list. The fragment inflates the feature layout,
 * reaches it through FeatureBindingFunction, and fills the RecyclerView with items read from the
 * presenter. devDashboardPresenter is lateinit and read in onViewCreated, so it must be assigned
 * before the view is created.
 */
package app.player4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapters.AdapterFactory
import app.adapter.BaseAdapterItems
import app.common.createViewBinding
import app.core2.ComponentHolder
import app.dispatch3.AdapterDelegateFactory
import app.main2.BaseFragment2
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentFeatureBinding
import com.qualarel.zumba.shared.MyLinearLayoutManager

class DevDashboardFragment : BaseFragment2() {
    private val binding: FragmentFeatureBinding by createViewBinding(FeatureBindingFunction.BINDER)

    lateinit var devDashboardPresenter: DevDashboardPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_feature, container, false)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.list
        val layoutManager = MyLinearLayoutManager(requireContext())
        recyclerView.setLayoutManager(layoutManager)

        // One adapter is built from three delegate factories. The presenter's items are submitted
        // before the adapter is attached to the list.
        val adapterFactory = AdapterFactory.create(AdapterDelegateFactory(20), AdapterDelegateFactory(21), AdapterDelegateFactory(22))
        val recyclerAdapter = adapterFactory
        devDashboardPresenter.quinary
            .let { recyclerAdapter.submitItems(it as BaseAdapterItems) }

        recyclerView.setAdapter(recyclerAdapter)
    }
}
