/*
 * Shows header items, then data items, then footer items as one flat list through getItem and
 * getItemCount. The setters ignore null input and replace their list wholesale.
 */
package app.adapter.delegate

import com.dravarix.game.yiju.base.multiadapter.AdapterDelegatesManager

open class HeaderFooterAdapter(isDebugEnabled: Boolean = false) : DelegateAdapter(AdapterDelegatesManager(isDebugEnabled)) {

    private val dataItems = arrayListOf<Any>()
    private val headerItems = arrayListOf<Any>()
    private val footerItems = arrayListOf<Any>()

    fun getDataItemCount() = dataItems.size

    fun getFooterItemCount() = footerItems.size

    fun getHeaderItemCount() = headerItems.size

    /**
     * Subtracts each section's size in turn: with 1 header, 3 data and 1 footer, position 2 maps
     * to data[1] and position 4 to footer[0].
     */
    override fun getItem(position: Int): Any {
        return if (position < getHeaderItemCount()) {
            headerItems[position]
        } else {
            val pos = position - getHeaderItemCount()
            if (pos < getDataItemCount()) {
                dataItems[pos]
            } else {
                footerItems[pos - getDataItemCount()]
            }
        }
    }

    override fun getItemCount(): Int {
        return getHeaderItemCount() + getDataItemCount() + getFooterItemCount()
    }

    fun setFooterItem(item: Any?) {
        item ?: return
        footerItems.clear()
        footerItems.add(item)
        notifyDataSetChanged()
    }

    fun setDataItems(items: List<Any?>?) {
        items ?: return
        dataItems.clear()
        // Null elements are dropped, so the data count can be smaller than the input list's size.
        dataItems.addAll(items.filterNotNull())
        notifyDataSetChanged()
    }
}
