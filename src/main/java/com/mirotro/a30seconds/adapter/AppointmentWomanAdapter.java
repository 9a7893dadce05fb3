/*
 * Pager adapter that shows one full-page item per AppointData entry: an entry with a video gets
 * the video page with a thumbnail, a background preload task and an animated call button, while an
 * entry without one gets a nested photo pager. Pages removed by the pager are parked in a view
 * pool and rebound later through the ViewHolder stored in each view's tag, and removing a page
 * also cancels its preload. Button clicks and photo page changes are sent, with the item's
 * position, to two static listeners, so the listeners last set on any instance serve every
 * instance of this adapter.
 */
package com.mirotro.a30seconds.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.bean.AppointData;
import com.mirotro.a30seconds.utils.ImageLoaderUtil;
import com.mirotro.a30seconds.utils.cache.PreloadManager;
import com.mirotro.a30seconds.view.TikTokView;

import java.util.ArrayList;
import java.util.List;

public class AppointmentWomanAdapter extends PagerAdapter {

    private List<AppointData> mVideoBeans;
    /**
     * Views released by destroyItem, reused first-in first-out by instantiateItem before any new
     * view is inflated.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Static, so one listener is shared by every adapter instance; it receives photo counter
     * strings such as "2/5".
     */
    static OnPageSelectedListener pageSelectedListener;

    public interface OnPageSelectedListener {
        void onPageChange(int position, String page);
    }

    /**
     * Static like the page listener; each of its four callbacks gets the clicked view and the
     * pager position last bound to that holder.
     */
    static VideoDynamicListener videoDynamicListener;

    public interface VideoDynamicListener {
        void onStarClick(View view, int position);

        void onGreeting(View view, int position);

        void onCall(View view, int position);

        void onComment(View view, int position);
    }

    public AppointmentWomanAdapter(List<AppointData> videoBeans) {
        mVideoBeans = videoBeans;
    }


    /**
     * Copies the given list into a new ArrayList, so later edits to the caller's list do not
     * change the pages until upData is called again; a null list throws from addAll.
     */
    public void upData(List<AppointData> list) {
        List<AppointData> datas = new ArrayList<>();
        datas.addAll(list);
        mVideoBeans = datas;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list: the constructor's list until the first upData, and the copy
     * after it.
     */
    public List<AppointData> getData() {
        return mVideoBeans;
    }

    public AppointData getItemData(int positon) {
        return mVideoBeans.get(positon);
    }


    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;
        // Takes the oldest pooled view; its holder keeps its listeners and only needs a fresh
        // position and fresh data.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            viewHolder = new ViewHolder(itemView);
        } else {
            // Pooled views were inflated here, and the ViewHolder constructor stored itself as
            // their tag.
            viewHolder = (ViewHolder) itemView.getTag();
        }
        // Updated on every bind, so the click listeners and photo callback of a reused holder
        // report the page it now shows.
        viewHolder.mPosition = position;

        AppointData videoBean = mVideoBeans.get(position);
        // Set for photo items too, overwriting any URL a reused holder kept from its previous
        // page.
        viewHolder.mVideoUrl = videoBean.getVideo();
        // A video item shows the video page; an item without a video shows its photos instead.
        if (!TextUtils.isEmpty(videoBean.getVideo())) {
            viewHolder.mTikTokView.setVisibility(View.VISIBLE);
            viewHolder.photoView.setVisibility(View.GONE);
            // 预加载视频
            PreloadManager.getInstance(context).addPreloadTask(videoBean.getVideo(), position);
            // A height/width ratio of at least 1.4, or a height of 0, crops to fill, while a
            // flatter video is fitted whole: 1920 high by 1080 wide gives about 1.78 and
            // CENTER_CROP, 720 high by 1280 wide gives 0.5625 and FIT_CENTER; if either dimension
            // is empty, the outer else crops.
            if (!TextUtils.isEmpty(videoBean.getVideoHigh()) && !TextUtils.isEmpty(videoBean.getVideoWidth())) {
                if (Double.parseDouble(videoBean.getVideoHigh()) / Double.parseDouble(videoBean.getVideoWidth()) >= 1.4 || Double.parseDouble(videoBean.getVideoHigh()) == 0) {
                    viewHolder.mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    viewHolder.mThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            } else {
                viewHolder.mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The thumbnail request uses the video URL followed by the item's video parameter
            // string.
            ImageLoaderUtil.load(context, videoBean.getVideo() + videoBean.getVideoParameter(), viewHolder.mThumb, R.color.color_2f1c52);

            // The call button's drawable must be an AnimationDrawable for this cast; the animation
            // is started only on video pages.
            AnimationDrawable callAnim = (AnimationDrawable) viewHolder.callBtn.getDrawable();
            callAnim.start();
        } else {
            viewHolder.mTikTokView.setVisibility(View.GONE);
            viewHolder.photoView.setVisibility(View.VISIBLE);
            // A reused holder keeps its photo adapter, which is refilled here with this item's
            // photos.
            viewHolder.photoAdapter.upData(videoBean.getPhotos());
        }

        // The view is added to the container before it is returned as the page key.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The preload is cancelled by the video URL recorded on the view's holder when it was bound.
        ViewHolder viewHolder = (ViewHolder) itemView.getTag();
        // 取消预加载
        PreloadManager.getInstance(container.getContext())
                .removePreloadTask(viewHolder.mVideoUrl);
        // Parked for reuse by a later instantiateItem instead of being dropped.
        mViewPool.add(itemView);
    }

    /**
     * Holds the views of one page; it is built once per inflated view and stored as that view's
     * tag, and its click listeners read mPosition at click time instead of fixing a position when
     * they are created.
     */
    public static class ViewHolder {

        public ViewPager2 photoView;
        public PhotoBrowseAdapter photoAdapter;
        public TikTokView mTikTokView;
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public LinearLayout llInfo;
        public TextView nickname;
        public LinearLayout llSex;
        public ImageView ivSex;
        public TextView tvAge;
        public LinearLayout ivHeartbeat;
        public ImageView icXd;
        public TextView tvValue;
        public LinearLayout infoLl;
        public ImageView online;
        public TextView distance;
        public TextView tvDesc;
        public ImageView greetingBtn;
        public ImageView callBtn;
        public ImageView commentBtn;
        public ImageView starBtn;
        public TextView tvCommentNum;
        public TextView tvStarNum;
        public int mPosition;
        public String mVideoUrl;

        ViewHolder(View itemView) {
            photoView = itemView.findViewById(R.id.photo_view);
            // Each page gets its own photo adapter, which stays empty until a photo item is bound.
            photoAdapter = new PhotoBrowseAdapter(itemView.getContext(), new ArrayList<>());
            photoView.setAdapter(photoAdapter);
            // imagePageCallback is a field initializer, which Java runs before this constructor
            // body, so it is already set when registered here.
            photoView.registerOnPageChangeCallback(imagePageCallback);

            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            llInfo = itemView.findViewById(R.id.ll_info);
            nickname = itemView.findViewById(R.id.nickname);
            llSex = itemView.findViewById(R.id.ll_sex);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvAge = itemView.findViewById(R.id.tv_age);
            ivHeartbeat = itemView.findViewById(R.id.iv_heartbeat);
            icXd = itemView.findViewById(R.id.ic_xd);
            tvValue = itemView.findViewById(R.id.tv_value);
            infoLl = itemView.findViewById(R.id.info_ll);
            online = itemView.findViewById(R.id.online);
            distance = itemView.findViewById(R.id.distance);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            greetingBtn = itemView.findViewById(R.id.greeting_btn);
            callBtn = itemView.findViewById(R.id.call_btn);
            commentBtn = itemView.findViewById(R.id.comment_btn);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            starBtn = itemView.findViewById(R.id.star_btn);
            tvStarNum = itemView.findViewById(R.id.tv_star_num);
            // The tag lets instantiateItem and destroyItem get this holder back from a pooled or
            // removed view.
            itemView.setTag(this);
            greetingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoDynamicListener != null) {
                        videoDynamicListener.onGreeting(v, mPosition);
                    }
                }
            });

            callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoDynamicListener != null) {
                        videoDynamicListener.onCall(v, mPosition);
                    }
                }
            });
            commentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoDynamicListener != null) {
                        videoDynamicListener.onComment(v, mPosition);
                    }
                }
            });
            starBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoDynamicListener != null) {
                        videoDynamicListener.onStarClick(v, mPosition);
                    }
                }
            });
        }

        /**
         * Sends a one-based counter for the nested photo pager together with the outer page
         * position; selecting index 1 of 5 photos sends "2/5", and an empty photo adapter sends
         * "0/0".
         */
        public ViewPager2.OnPageChangeCallback imagePageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (pageSelectedListener != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(photoAdapter.getItemCount() > 0 ? position + 1 : 0);
                    stringBuilder.append("/");
                    stringBuilder.append(photoAdapter.getItemCount());
                    pageSelectedListener.onPageChange(mPosition, stringBuilder.toString());
                }
            }
        };
    }


    public void setVideoDynamicListener(VideoDynamicListener videoListener) {
        this.videoDynamicListener = videoListener;
    }

    public void setPageSelectedListener(OnPageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }
}
