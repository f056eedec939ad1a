// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (jitpack only, not served): an item's view type.
package com.recycler.adapter.base.model.entity

interface ItemTypeEntity {
    val itemType: Int
}
