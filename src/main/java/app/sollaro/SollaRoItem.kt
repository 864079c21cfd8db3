/*
 * List row for a SollaRo that carries the observer to notify on selection. Row identity depends
 * only on the SollaRo. Content sameness and equals also require an equal observer, and hashCode
 * hashes the same two fields, so equal items hash alike.
 */
package app.sollaro

import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import com.qualarel.zumba.api.model.SollaRo
import java.util.Objects
import managers.adapter.AdapterItem

class SollaRoItem(
    val sollaRo: SollaRo,
    val sollaRoSelected: ButtonClickObserver<SollaRo>
) : UnknownDurationBase() {

    override fun isContentSame(item: AdapterItem): Boolean {
        return equals(item)
    }

    override fun isSameItem(item: AdapterItem): Boolean {
        return item is SollaRoItem && sollaRo == item.sollaRo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SollaRoItem) {
            return false
        }
        val buttonClickObserver = other.sollaRoSelected
        return sollaRoSelected == buttonClickObserver && sollaRo == other.sollaRo
    }

    override fun hashCode(): Int {
        return Objects.hash(sollaRoSelected, sollaRo)
    }
}
