/*
 * Grid adapter for choosing up to nine images: it shows one square cell per image path with a
 * delete button, plus a trailing camera cell while fewer than nine are present. Cell size comes
 * from the screen content width split into rowSize columns. Each cell's root view carries its
 * position as a tag, which the click, long-press and delete handlers read to report that position
 * to the registered callbacks.
 */
package com.mirotro.a30seconds.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.utils.DisplayUtil;
import com.mirotro.a30seconds.utils.ImageLoaderUtil;

import java.util.List;

public class ImageUpAdapter extends RecyclerView.Adapter implements View.OnClickListener, View.OnLongClickListener {
    private ItemClickCallback itemClickCallback;
    private ItemLongPressCallback itemLongPressCallback;
    private List<String> imgList;
    private Context context;
    private int width;
    private int rowSize;

    public ImageUpAdapter(Context context, List<String> imgList) {
        this(context, imgList, 3);
    }

    public ImageUpAdapter(Context context, List<String> imgList, int rowSize) {
        this.imgList = imgList;
        this.context = context;
        // Usable grid width is the screen content width minus the R.dimen.dp_52 size; it is later
        // divided by rowSize for each square cell.
        width = DisplayUtil.getScreenContentWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.dp_52);
        this.rowSize = rowSize;
    }

    @Override
    public ImageUpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's own size params are not applied, and
        // onBindViewHolder sets them on each bind.
        View view = View.inflate(context, R.layout.item_active_img_layout, null);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new ImageUpViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageUpViewHolder holder = (ImageUpViewHolder) viewHolder;
        // The position is stored on the root view because the click, long-press and delete
        // handlers read it from there.
        holder.parentView.setTag(position);

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cells are square: a 1000px grid with rowSize 3 gives 333px on each side.
        params.width = width / rowSize;
        params.height = width / rowSize;
        holder.parentView.setLayoutParams(params);
        // The add cell is the one just past the last image, and only while there are fewer than
        // nine: 4 images give 5 cells, the fifth showing the camera icon with no delete button.
        if (imgList.size() < 9 && imgList.size() == position) {
            holder.delBtn.setVisibility(View.GONE);
            holder.activeImg.setImageResource(R.drawable.ic_camera_add);
        } else {
            holder.delBtn.setVisibility(View.VISIBLE);
            ImageLoaderUtil.INSTANCE.loadRound(context, imgList.get(position), holder.activeImg, 4, 0);
        }
    }

    public void upData(List<String> imgList) {
        this.imgList = imgList;
        notifyDataSetChanged();
    }

    public String getItemData(int position) {
        return imgList.get(position);
    }

    public List<String> getData() {
        return imgList;
    }

    @Override
    public int getItemCount() {
        // Adds one cell for the camera tile until nine images are present: 0 images give 1 cell, 8
        // give 9, and 9 give 9.
        return imgList.size() > 8 ? imgList.size() : imgList.size() + 1;
    }

    public void setOnItemClickLisitenter(ImageUpAdapter.ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public void setOnItemLongClickLisitenter(ImageUpAdapter.ItemLongPressCallback itemLongPressCallback) {
        this.itemLongPressCallback = itemLongPressCallback;
    }

    @Override
    public void onClick(View v) {
        if (itemClickCallback != null) {
            itemClickCallback.itemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLongPressCallback != null) {
            itemLongPressCallback.itemLongPress(v, (Integer) v.getTag());
        }
        // Returning false leaves the long press unconsumed, so the view's click handling can still
        // run when the touch is released.
        return false;
    }

    public interface ItemClickCallback {
        void itemClick(View view, int position);

        void itemDel(View view, int position);
    }

    public interface ItemLongPressCallback {
        void itemLongPress(View v, int position);
    }

    class ImageUpViewHolder extends RecyclerView.ViewHolder {

        FrameLayout parentView;
        ImageView activeImg;
        ImageView delBtn;

        public ImageUpViewHolder(View itemView) {
            super(itemView);
            parentView = (FrameLayout) itemView;
            activeImg = itemView.findViewById(R.id.active_img);
            delBtn = itemView.findViewById(R.id.del_btn);
            delBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallback != null) {
                        // Passes the whole cell view and the position read from the cell's tag.
                        itemClickCallback.itemDel(itemView, (Integer) parentView.getTag());
                    }
                }
            });
        }
    }
}
