/*
 * Shows goods entities as selectable price rows and tracks one selected position. onBindViewHolder
 * fills each row from the entity at its position. It styles the row by comparing that position
 * with currentPosition. A tap stores the tapped row's position through setCurrentPosition, which
 * redraws every row, and then passes the position and entity to the optional listener. refreshData
 * swaps the backing list but leaves the stored selection as it was.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsEntity> goodsEntityList;
    /**
     * Reassigned on every bind and used only while that row is bound, so it holds just the most
     * recent row's label.
     */
    private SpannableString spannableString;
    /**
     * Created once in the constructor and attached to the original-price label of every bound row.
     */
    private StrikethroughSpan strikethroughSpan;
    private OnListClickListener<GoodsEntity> onItemClick;

    /**
     * Index into goodsEntityList of the highlighted row. It starts at 0, so the first item is
     * drawn as selected before any tap.
     */
    private int currentPosition = 0;

    /**
     * Keeps the given list reference rather than a copy. The list must be non-null because
     * getItemCount calls size() on it.
     */
    public VipPriceAdapter(Context mContext, List<GoodsEntity> goodsEntityList) {
        this.mContext = mContext;
        this.goodsEntityList = goodsEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GoodsEntity goodsEntity = goodsEntityList.get(position);
        holder.tvVipName.setText(goodsEntity.getGoods_name());
        holder.tvVipName.setSelected(true);
        // Example: an original price of 30 gives the fixed label prefix followed by 30. The
        // strikethrough below spans the whole string, prefix included.
        String originPriceText = "原价：" + goodsEntity.getOriginal_price();
        spannableString = new SpannableString(originPriceText);
        spannableString.setSpan(strikethroughSpan, 0, originPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOriginPrice.setText(spannableString);
        // Puts the currency sign U+00A5 in front of the current price.
        holder.tvFirstPrice.setText("\u00a5" + goodsEntity.getGoods_price());
        // 判断会员类型，如果 VipType > 100，则显示提示，否则显示原价
        if (goodsEntity.getVip_type() > 100) {
            // INVISIBLE rather than GONE keeps the hidden view's space, so the row keeps its size
            // in both branches. Each branch sets both views because a recycled holder keeps the
            // previous row's visibility.
            holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            holder.tvTip.setVisibility(View.VISIBLE);
        } else {
            holder.tvTip.setVisibility(View.INVISIBLE);
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
        }

        // 判断产品标签是否为空，如果为空则不显示
        if (TextUtils.isEmpty(goodsEntity.getGoods_badge())) {
            // Both views hide or show together. Setting them in both branches keeps a recycled
            // holder from showing the previous row's badge.
            holder.ivSelectedTips.setVisibility(View.GONE);
            holder.tvSelectedTips.setVisibility(View.GONE);
        } else {
            holder.ivSelectedTips.setVisibility(View.VISIBLE);
            holder.tvSelectedTips.setVisibility(View.VISIBLE);
        }

        // 判断当前位置是否是选中的，如果是选中的则修改提示文字颜色和背景图片
        if (currentPosition == position) {
            // The selected row gets white tip text and the first background. Every other row gets
            // gray text and the second background.
            int tvTipColor = Color.parseColor("#FFFFFF");
            holder.tvTip.setTextColor(tvTipColor);
            holder.ivBg.setImageResource(R.mipmap.user_img_permanentmember);
        } else {
            int tvTipColor = Color.parseColor("#909090");
            holder.tvTip.setTextColor(tvTipColor);
            holder.ivBg.setImageResource(R.mipmap.user_img_quartermembership);
        }

        // 这里监听条目点击，并更新当前选择的position
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time instead of the position it was bound
                // with, since the row may have moved since binding. The entity passed on is the
                // one captured when the row was bound.
                setCurrentPosition(holder.getAbsoluteAdapterPosition());
                if (onItemClick != null) {
                    onItemClick.itemClick(holder.getAbsoluteAdapterPosition(), goodsEntity);
                }
            }
        });

    }

    /**
     * Stores the new selection and calls notifyDataSetChanged, so both the previously selected row
     * and the new one are rebound with their colors and backgrounds. No range check is made on
     * position.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws all rows. currentPosition keeps its old value even
     * if the new list is shorter.
     */
    public void refreshData(List<GoodsEntity> mData) {
        goodsEntityList = mData;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per holder, so binding does not search the view tree
     * again. Each field is null if the inflated layout lacks that ID.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivBg, ivSelectedTips;
        public TextView tvVipName, tvFirstPrice, tvOriginPrice, tvSelectedTips, tvTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.ivBg);
            tvVipName = itemView.findViewById(R.id.tvVipName);
            tvFirstPrice = itemView.findViewById(R.id.tvFirstPrice);
            tvOriginPrice = itemView.findViewById(R.id.tvOriginPrice);
            ivSelectedTips = itemView.findViewById(R.id.ivSelectedTips);
            tvSelectedTips = itemView.findViewById(R.id.tvSelectedTips);
            tvTip = itemView.findViewById(R.id.tvTip);
        }
    }

    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }

    /**
     * Returns the index last set by a tap or by setCurrentPosition, or 0 if neither has happened.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Optional. While it is null, taps still change the selection but nothing is reported.
     */
    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }


}
