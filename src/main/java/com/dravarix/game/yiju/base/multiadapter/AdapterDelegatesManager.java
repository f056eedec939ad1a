/*
 * Dispatches RecyclerView adapter calls to registered delegates. addDelegate stores each delegate
 * with its item class, found by walking its generic superclasses. getItemViewType returns the
 * index of the first delegate whose class matches and that accepts the item. Every later call
 * (create, bind, recycle, attach, detach) looks the delegate back up by that index through the
 * holder's view type. Delegates must therefore be added before items are shown and kept in order,
 * or existing view types would lead to other delegates.
 */
package com.dravarix.game.yiju.base.multiadapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.delegate.AdapterDelegate;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the delegates of one adapter in registration order. The view type of an item is the index
 * of the first delegate whose item type matches and whose isForItem accepts it.
 */
public class AdapterDelegatesManager {

    public final boolean isDebugEnabled;
    public final List<AdapterDelegate> delegates = new ArrayList<>();
    /**
     * Parallel to delegates: the entry at index i is the item class of delegates.get(i).
     */
    private final List<Class<?>> itemTypes = new ArrayList<>();

    public AdapterDelegatesManager(boolean isDebugEnabled) {
        this.isDebugEnabled = isDebugEnabled;
    }

    public AdapterDelegatesManager addDelegate(AdapterDelegate delegate) {
        delegates.add(delegate);
        itemTypes.add(itemTypeOf(delegate.getClass()));
        return this;
    }

    /** The class given as the first type argument of AdapterDelegate, or Object when unknown. */
    private static Class<?> itemTypeOf(Class<?> cls) {
        // Walks up from the delegate's class. For example, for class A extends
        // AdapterDelegate<List<String>>, the raw type List is returned. A type-variable argument,
        // or a chain with no parameterized AdapterDelegate superclass, gives Object. Object
        // matches every non-null item, but a null item matches no delegate.
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == AdapterDelegate.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                return arg instanceof Class ? (Class<?>) arg : Object.class;
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    public int getItemViewType(Object item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (itemTypes.get(i).isInstance(item) && delegates.get(i).isForItem(item, position)) {
                return i;
            }
        }
        // Reached when no delegate accepts the item, which includes every null item.
        throw new IllegalArgumentException("No AdapterDelegate for item at position " + position + ": " + item);
    }

    public AdapterDelegate getDelegate(int viewType) {
        // An unknown view type throws IndexOutOfBoundsException from the list.
        return delegates.get(viewType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isDebugEnabled) {
            Log.d("AdapterDelegates", "create view type " + viewType);
        }
        return getDelegate(viewType).createViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, Object item, List<Object> payloads) {
        AdapterDelegate delegate = getDelegate(holder.getItemViewType());
        // A null or empty payload list means a full bind.
        if (payloads == null || payloads.isEmpty()) {
            delegate.bindViewHolder(holder, position, item);
        } else {
            delegate.bindViewHolderWithPayloads(holder, position, payloads, item);
        }
    }

    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return getDelegate(holder.getItemViewType()).onFailedToRecycle(holder);
    }

    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewAttached(holder);
    }

    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        getDelegate(holder.getItemViewType()).onViewDetached(holder);
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Every delegate is told, whether or not the list holds any of its items.
        for (AdapterDelegate delegate : delegates) {
            delegate.attachToRecyclerView(recyclerView);
        }
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        for (AdapterDelegate delegate : delegates) {
            delegate.detachFromRecyclerView(recyclerView);
        }
    }
}
