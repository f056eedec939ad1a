/*
 * Base class for one item kind in a RecyclerView adapter: subclasses must create and bind view
 * holders, and every other hook has a default.
 */
package app.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class AdapterDelegate<T,VH:RecyclerView.ViewHolder> {
    var title : String = ""

    open fun getViewType(): Int {
        return 0
    }

    abstract fun createViewHolder(parent: ViewGroup?): VH

    abstract fun bindViewHolder(holder: VH, position: Int, item: T)

    open fun bindViewHolderWithPayloads(holder: VH, position: Int, payloads: List<Any>, item: T) {}

    open fun attachToRecyclerView(recyclerView: RecyclerView) {}

    open fun detachFromRecyclerView(recyclerView: RecyclerView) {}

    open fun onViewRecycled(holder: VH) {}

    open fun onFailedToRecycle(holder: VH): Boolean {
        return false
    }

    open fun onViewAttached(holder: VH) {}

    open fun onViewDetached(holder: VH) {}

    /**
     * Defaults to true, claiming any item at any position; override to narrow which items this
     * delegate binds.
     */
    open fun isForItem(item: T, position: Int): Boolean {
        return true
    }

    companion object
}
