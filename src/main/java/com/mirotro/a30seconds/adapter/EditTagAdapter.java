/*
 * Tag list adapter with an edit mode that keeps an empty string as the last item and draws it as a
 * blank bordered edit cell, while the other tags show their text on a rounded background.
 */
package com.mirotro.a30seconds.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirotro.a30seconds.R;

import java.util.Collection;
import java.util.List;

public class EditTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    boolean showEdit = false;

    public EditTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_time_tag_layout, data);
    }

    /**
     * Showing appends the empty placeholder item once; hiding removes it.
     */
    public void showEdit(boolean show) {
        if (show != this.showEdit) {
            if (show) {
                getData().add("");
            } else if (!getData().isEmpty()) {
                getData().remove(getData().size() - 1);
            }
        }
        this.showEdit = show;
        // Calls the parent setList directly so that the override below does not append a second
        // placeholder.
        super.setList(getData());
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    @Override
    public void setList(@Nullable Collection<? extends String> list) {
        if (showEdit) {
            ((List) list).add("");
        }
        super.setList(list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tagText = (TextView) helper.itemView;
        // Only the last position counts as the placeholder, and only while edit mode is on.
        if (showEdit && helper.getBindingAdapterPosition() == getData().size() - 1) {
            tagText.setText("");
            tagText.setBackgroundResource(R.drawable.ic_border_edit);
        } else {
            tagText.setBackgroundResource(R.drawable.round_12_cccccc);
            tagText.setText(item);
        }
    }
}
