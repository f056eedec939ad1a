/*
 * Pairs an item with a label; both vals are initialized to null.
 */
package app.adapter.delegate

/**
 * 带有Label的Item
 *
 */
class LabeledItem {

    val item: Any? = null
    val label: String? = null

}
