package app.rx.widget

import app.binding.widget.WidgetValueObservable
import com.qualarel.zumba.widget.MaterialSeekBar
import io.reactivex.rxjava3.core.Observable

/**
 * The bar's position: its current progress on subscribe, then each change the user makes
 * (WidgetValueObservable's seek-bar listener).
 */
fun MaterialSeekBar.changes(): Observable<Float> = WidgetValueObservable(this).map { it as Float }
