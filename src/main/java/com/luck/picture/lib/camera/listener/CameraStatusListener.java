/*
 * Declares callbacks for camera status: recording start, the recording-or-photo preparation stage,
 * a picture obtained, and an error.
 */
package com.luck.picture.lib.camera.listener;

public interface CameraStatusListener {
    /**
     * 开始录制
     */
     void onStart();
    /**
     * 准备阶段:录制或拍照
     */
     void onPerview();
    /**
     * 得到图片
     */
    void onSuccess();

    void onError();
}
