package com.zenvatro.module_baizaoyin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltabex.libbasecoreui.utils.ImageLoadManager;
import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zenvatro.module_baizaoyin.R;
import com.zenvatro.module_baizaoyin.entity.BaiZaoYinInfoEntity;

import java.util.List;

/**
 * Quick adapter for item_bzy rows, showing a trimmed file name and a cover image from each entity.
 */
public class BzyAdapter extends BaseQuickAdapter<BaiZaoYinInfoEntity, BaseViewHolder> {

    public BzyAdapter(List<BaiZaoYinInfoEntity> data) {
        super(R.layout.item_bzy, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaiZaoYinInfoEntity item) {
        // Shows the name up to its first dot, so "rain.mp3" becomes "rain"; a name with no dot
        // is shown whole.
        int dot = item.getName().indexOf(".");
        holder.setText(R.id.tv_title, dot < 0 ? item.getName() : item.getName().subSequence(0, dot));
        // The cast requires iv_cover in item_bzy to be a RoundImageView.
        ImageLoadManager.loadForImageViewNoProxy((RoundImageView) holder.getView(R.id.iv_cover), item.getOss_file1());
    }
}
