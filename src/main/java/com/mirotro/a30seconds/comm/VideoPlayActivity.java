/*
 * Plays one video full screen from a URL passed in the launching intent's extras under the key
 * "url". initWidget creates the VideoView and lets the window extend into the display cutout.
 * initData relies on that VideoView already existing: it routes the URL through
 * ProxyVideoCacheManager, builds a StandardVideoController from completion, error, prepare,
 * on-demand control and gesture components, and starts playback. The lifecycle callbacks pause,
 * resume and release that same VideoView.
 */
package com.mirotro.a30seconds.comm;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.base.BaseActivity;
import com.mirotro.a30seconds.base.BaseViewModel;
import com.mirotro.a30seconds.databinding.ActivityVideoPlayBinding;
import com.mirotro.a30seconds.utils.ProxyVideoCacheManager;
import com.mirotro.a30seconds.utils.ToastUtil;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoPlayActivity extends BaseActivity<BaseViewModel, ActivityVideoPlayBinding> {
	/**
	 * Created in initWidget and shared by initData and every lifecycle callback below.
	 */
	private VideoView mVideoView;
	private StandardVideoController mController;
	/**
	 * Read from the intent extras, and stays null when the extras are absent.
	 */
	private String url;
	
	@Override
	public void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
		mVideoView = new VideoView<>(this);
		adaptCutoutAboveAndroidP();
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Either the intent or its extras may be null. In both cases url stays null and the empty
		// check below stops the setup.
		if (getIntent() != null && getIntent().getExtras() != null) {
			url = getIntent().getExtras().getString("url");
		}
		// With no URL only a toast is shown, and the player is neither configured nor started.
		// Pause, resume and release still run later on the bare VideoView.
		if (TextUtils.isEmpty(url)) {
			ToastUtil.showShort("未获取到视频地址");
			return;
		}
		mVideoView.startFullScreen();
		// The player receives the proxy address from ProxyVideoCacheManager instead of the raw
		// URL.
		String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(url);
		mVideoView.setUrl(proxyUrl);
		mController = new StandardVideoController(this);
		mController.addControlComponent(new CompleteView(this));//自动完成播放界面
		mController.addControlComponent(new ErrorView(this));//错误界面
		mController.addControlComponent(new PrepareView(this));//准备播放界面
		VodControlView mVodControlView = new VodControlView(this);
		// The fullscreen toggle is hidden because playback is already full screen. The total-time
		// label gets a 16dp right margin, and the cast to LinearLayout.LayoutParams assumes that
		// label sits inside a LinearLayout.
		mVodControlView.findViewById(R.id.fullscreen).setVisibility(View.GONE);
		LinearLayout.LayoutParams controlView = (LinearLayout.LayoutParams) mVodControlView.findViewById(R.id.total_time).getLayoutParams();
		controlView.rightMargin = PlayerUtils.dp2px(this, 16);
		mController.addControlComponent(mVodControlView);
		mController.addControlComponent(new GestureView(this));
		mVideoView.setVideoController(mController);
		mVideoView.start();
	}
	
	/**
	 * 适配刘海屏
	 */
	private void adaptCutoutAboveAndroidP() {
		// Cutout modes exist only from API 28, so older devices keep the default window layout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mVideoView.pause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mVideoView.resume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mVideoView.release();
	}
	
	/**
	 * Back releases the player and finishes directly instead of calling super.onBackPressed.
	 * onDestroy then calls release on the same VideoView again.
	 */
	@Override
	public void onBackPressed() {
		mVideoView.release();
		finish();
	}
}
