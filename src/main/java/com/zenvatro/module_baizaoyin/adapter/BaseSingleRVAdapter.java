/*
 * Base RecyclerView adapter for a list of one element type, shown through a ViewBinding.
 * onCreateViewHolder gets a binding from the subclass's getViewBinding and wraps it in
 * BaseViewHolder. onBindViewHolder passes that binding, the element at the position and the
 * position to bindView. getItemCount and onBindViewHolder both read the list field, so it is
 * replaced through refreshData.
 */
package com.zenvatro.module_baizaoyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.libbasecoreui.listener.OnListClickListener;

import java.util.List;

/**
 * Descriptions:    单类型，单布局，使用内部泛型实现的adapter
 */
public abstract class BaseSingleRVAdapter<T, V extends ViewBinding> extends RecyclerView.Adapter<BaseSingleRVAdapter.BaseViewHolder<V>> {

    /**
     * Stored as given, not copied, and must be non-null because getItemCount calls size() on it.
     */
    protected List<T> data;
    protected Context context;

    public BaseSingleRVAdapter(Context context, List<T> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(getViewBinding(viewType,LayoutInflater.from(context),parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<V> holder, int position) {
        bindView(holder.binding,data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 通过viewType,创建对应的viewBinding
    protected abstract V getViewBinding(int viewType,@NonNull LayoutInflater inflater, @Nullable ViewGroup root);

    // 绑定View
    protected abstract void bindView(V viewBinding, T data,int position);


    protected OnListClickListener<T> onListClickListener;

    public void setOnListClickListener(OnListClickListener<T> onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    /**
     * Swaps in the new list and reports every row as possibly changed, so all visible rows are
     * rebound.
     */
    public void refreshData(List<T> data){
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Keeps the typed binding so bindView reaches its views without lookups; the row view is the
     * binding's root.
     */
    public static class BaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder{
        public V binding;

        public BaseViewHolder(@NonNull V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


}
