package com.qualarel.zumba.audio.download.preview

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jacekmarchwicki.universaladapter.rx.RxUniversalAdapter
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.BaseViewHolderManager
import dagger.android.DaggerActivity
import javax.inject.Inject
import rx.Subscription

/**
 * The download monitor that the floating download preview opens: every song the download manager
 * holds or is fetching, with its progress and status (DownloaderPresenter.itemsObservable), one
 * DownloaderViewHolder row each. DownloaderActivity_MembersInjector sets [presenter].
 */
class DownloaderActivity : DaggerActivity() {

    @Inject
    lateinit var presenter: DownloaderPresenter

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = RxUniversalAdapter(listOf(
                BaseViewHolderManager(R.layout.downloader_item, { DownloaderViewHolder(it) }, DownloaderAdapterItem::class.java)
        ))
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        subscription = presenter.itemsObservable.subscribe(adapter)
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }
}
