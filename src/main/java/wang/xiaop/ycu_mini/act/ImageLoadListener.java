/*
 * Logs the result of loading an article image: its size in pixels when it loads, the error when it
 * fails. It changes no view.
 */
package wang.xiaop.ycu_mini.act;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import wang.xiaop.ycu_mini.util.Logger;

/**
 * 文章图片的加载监听。
 */
class ImageLoadListener extends BaseControllerListener<ImageInfo> {

    final YCU_Detail_act activity;
    final SimpleDraweeView view;

    ImageLoadListener(YCU_Detail_act activity, SimpleDraweeView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // imageInfo can be null, and then nothing is logged.
        if (imageInfo != null) {
            Logger.debug("图片加载完成了：" + imageInfo.getWidth() + "x" + imageInfo.getHeight());
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        // The throwable is logged through its string form only, with no stack trace.
        Logger.error("图片加载失败了：" + throwable);
    }
}
