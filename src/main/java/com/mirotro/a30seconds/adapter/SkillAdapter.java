/*
 * Binds SkillData items into skill chips whose backgrounds are rounded GradientDrawables built
 * from each item's base color. showColor has three states: null follows each item's selected flag,
 * while true or false forces the colored or grey style on every item. With showEdit on, an empty
 * SkillData is kept at the end of the data list and drawn with the edit border drawable. Both
 * showEdit and the setList override maintain that trailing placeholder.
 */
package com.mirotro.a30seconds.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.bean.SkillData;
import com.mirotro.a30seconds.utils.ImageLoaderUtil;

import java.util.Collection;
import java.util.List;

public class SkillAdapter extends BaseQuickAdapter<SkillData, BaseViewHolder> {

    /**
     * null means each item's selection decides its style. Once showColor sets a value, no method
     * of this class can set it back to null.
     */
    Boolean showColor = null;
    boolean showEdit = false;
    /**
     * Corner radius in pixels. 0 means unset, and getDrawable then fills it from dp_21 on first
     * use.
     */
    float radius = 0;

    public SkillAdapter(int layoutResId, List<SkillData> data) {
        super(layoutResId, data);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * 是否显示颜色
     * @param showColor
     */
    public void showColor(boolean showColor) {
        this.showColor = showColor;
    }

    /**
     * 是否显示 增加一个编辑按钮
     * @param showEdit
     */
    public void showEdit(boolean showEdit) {
        boolean wasShown = this.showEdit;
        this.showEdit = showEdit;
        // Appends an empty SkillData as the edit placeholder when turned on, and removes it when
        // turned off. super.setList is called so the override does not append a second one.
        if (showEdit && !wasShown) getData().add(new SkillData());
        else if (!showEdit && wasShown) getData().remove(getData().size() - 1);
        super.setList( getData() );
    }

    /**
     * 是否显示了编辑按钮
     */
    public boolean isShowEdit() {
        return showEdit;
    }

    public SkillAdapter(List<SkillData> data) {
        this( R.layout.item_skill_layout, data );
    }

    @Override
    public void setList(Collection<? extends SkillData> list) {
        // The caller's collection must be a mutable List, because it is cast and the placeholder
        // is appended to it directly.
        if (showEdit) ((List<SkillData>) list).add(new SkillData());
        super.setList(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SkillData data) {
        ImageView icon = holder.getView(R.id.icon);
        ImageLoaderUtil.load(getContext(), data.getIcon(), icon,0);
        holder.setText(R.id.text, data.getName());
        if (showColor == null) {
            if (data.isSelected()) {
                holder.itemView.setBackground(getDrawable(data.getBaseColor(), true));
            } else {
                holder.itemView.setBackground(getDrawable("#f3f3f3", false));
            }
        } else {
            //动态显示color
            if (showColor) holder.itemView.setBackground(getDrawable(data.getBaseColor(), true));
            else holder.itemView.setBackground(getDrawable("#f3f3f3", false));
        }
        //如果是最后一个并且允许编辑
        if (showEdit && holder.getBindingAdapterPosition() == getData().size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.ic_border_edit);
        }
    }


    private Drawable getDrawable(String color, boolean setBorder) {
        if (radius == 0)
            radius = getContext().getResources().getDimensionPixelSize(R.dimen.dp_21);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
            // 填充色：6位色值加透明度，8位色值原样，其它用默认色
            String fillColor;
            // Example: "#208D97" (7 chars) fills as "#33208D97", the same color at alpha 0x33
            // (about 20%), while the stroke keeps the opaque "#208D97". A 9-char "#AARRGGBB" value
            // fills exactly as given. Shorter values fall back to the default color for both fill
            // and stroke.
            if (color.length() == 7) fillColor = color.replace("#", "#33");
            else if (color.length() == 9) fillColor = color;
            else fillColor = "#19162A";
            if (color.length() < 7) color = fillColor;
            gradientDrawable.setColor(Color.parseColor(fillColor));
        }
        // The 1-pixel stroke uses the unmodified color and is drawn only for the colored style.
        // The grey "#f3f3f3" style gets a 20%-alpha fill and no border.
        if (setBorder) gradientDrawable.setStroke(1, Color.parseColor(color));
        return gradientDrawable;
    }

}
