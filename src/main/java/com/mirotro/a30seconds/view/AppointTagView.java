/*
 * Shows three tag lists stacked vertically from one inflated layout: two wrapping Flexbox lists of
 * SkillData and one horizontal list of strings. Each list starts with fixed content, three empty
 * SkillData placeholders in each skill list and an empty time list, until setData replaces it.
 * setData may be called any time after construction, because the adapters are created in the
 * constructor.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.adapter.EditTagAdapter;
import com.mirotro.a30seconds.adapter.SkillAdapter;
import com.mirotro.a30seconds.bean.SkillData;

import java.util.ArrayList;
import java.util.List;

public class AppointTagView extends LinearLayout {

    /**
     * Each list is looked up in the inflated layout, so these ids must exist in
     * item_appoint_tag_layout.
     */
    private RecyclerView cognizantList,targetList,timeList;
    private SkillAdapter editTagAdapter,skillAdapter;
    private EditTagAdapter editTimeAdapter;


    public AppointTagView(Context context) {
        this(context,null);
    }

    public AppointTagView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AppointTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);

        // With this view as the root, the layout's children are added straight into this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.item_appoint_tag_layout,this);

        cognizantList = findViewById(R.id.cognizant_list);
        targetList = findViewById(R.id.target_list);
        timeList = findViewById(R.id.time_list);

        cognizantList.setLayoutManager(getFlexboxLayoutManager());
        targetList.setLayoutManager(getFlexboxLayoutManager());
        // Time tags scroll in one horizontal row rather than wrapping.
        timeList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));

        // Three blank SkillData items act as placeholders, so the list shows three slots before
        // any data arrives.
        editTagAdapter = new SkillAdapter(R.layout.item_wrap_skill_layout,new ArrayList<SkillData>(){{
            for (int i = 0; i < 3; i++) {
                add(new SkillData());
            }
        }});
        // Both skill adapters are told to show color, set before they are attached.
        editTagAdapter.showColor(true);
        cognizantList.setAdapter(editTagAdapter);

        skillAdapter = new SkillAdapter(R.layout.item_wrap_skill_layout,new ArrayList<SkillData>(){{
            for (int i = 0; i < 3; i++) {
                add(new SkillData());
            }
        }});
        skillAdapter.showColor(true);
        targetList.setAdapter(skillAdapter);

        editTimeAdapter = new EditTagAdapter(new ArrayList<String>());
        timeList.setAdapter(editTimeAdapter);
    }

    /**
     * A new manager is built on each call because a RecyclerView layout manager can be attached to
     * only one RecyclerView. Items run in rows, wrap onto new lines, are centred within their line
     * and packed to the start.
     */
    private RecyclerView.LayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.CENTER);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    /**
     * A null argument leaves that list as it was, placeholders included, while an empty list
     * clears it.
     */
    public void setData(List<SkillData> cognizantData,List<SkillData> skillData,List<String> timeData) {
        if (cognizantData != null) {
            editTagAdapter.setList(cognizantData);
        }
        if (skillData != null) {
            skillAdapter.setList(skillData);
        }
        if (timeData != null) {
            editTimeAdapter.setList(timeData);
        }
    }
}
