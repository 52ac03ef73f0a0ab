/*
 * Abstract ListView adapter that wraps a caller-supplied list and leaves only row building to
 * subclasses. getView forwards to getItemView, while the count, the item and the id are read
 * straight from the list.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 
 * ListView Adapter 基类
 *
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * The list is held by reference, so the caller's later changes show after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    public List<T> items;
    public LayoutInflater inflater;
    public Context context;

	
    public BaseListAdapter(Context context, List<T> items) {
    	this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when rows are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
    
    
}
