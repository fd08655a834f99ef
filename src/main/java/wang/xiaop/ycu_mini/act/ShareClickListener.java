/*
 * Shares the app's name, description and link to the platform whose button was tapped. It first
 * collapses the main screen's fab toolbar. Each platform gets its own parameter set, and results
 * go to the activity's shared platform listener.
 */
package wang.xiaop.ycu_mini.act;

import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import wang.xiaop.ycu_mini.R;

/**
 * 分享
 */
class ShareClickListener implements View.OnClickListener {

    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The toolbar is collapsed before the switch, so even an id that matches no case still
        // closes it.
        if (activity.fabToolbar.isFabExpanded()) {
            activity.fabToolbar.contractFab();
        }
        // All five cases share the same text, title and link, read from string resources.
        String text = activity.getResources().getString(R.string.share_info);
        String title = activity.getResources().getString(R.string.app_name);
        String url = activity.getResources().getString(R.string.app_url);


        switch (view.getId()) {
            // The WeChat friend and moment shares send the launcher icon as decoded bitmap data
            // instead of an image url.
            case R.id.main_shar_wechat: {
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                Wechat.ShareParams params = new Wechat.ShareParams();
                params.setShareType(4);

                params.setText(text);
                params.setTitleUrl(url); // 标题的超链接
                params.setTitle(title);
                params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
                params.setUrl(url);
                // Results and errors come back on the activity's listener, not here.
                wechat.setPlatformActionListener(activity.platformListener); // 设置分享事件回调
                // 执行图文分享

                wechat.share(params);

                break;
            }
            // This has the same fields as the WeChat case, posted to moments instead of a chat.
            case R.id.main_shar_pengyouquan: {
                Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
                WechatMoments.ShareParams params = new WechatMoments.ShareParams();
                params.setShareType(4);
                params.setText(text);
                params.setTitle(title);
                params.setTitleUrl(url);
                params.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
                params.setUrl(url);
                moments.setPlatformActionListener(activity.platformListener); // 设置分享事件回调
                // 执行图文分享
                moments.share(params);
                break;
            }
            // The QQ share uses a remote icon url from resources and only the title link, with no
            // separate content url.
            case R.id.main_shar_qq: {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                QQ.ShareParams params = new QQ.ShareParams();

                params.setText(text);

                params.setTitle(title);

                params.setImageUrl(activity.getResources().getString(R.string.app_ico));

                params.setTitleUrl(url);
                qq.setPlatformActionListener(activity.platformListener); // 设置分享事件回调
                // 执行图文分享
                qq.share(params);

                break;
            }
            // QZone and Weibo add site name and site url on top of the QQ-style fields.
            case R.id.main_shar_zone: {
                Platform zone = ShareSDK.getPlatform(QZone.NAME);
                QZone.ShareParams params = new QZone.ShareParams();

                params.setText(text);
                params.setTitleUrl(url);
                params.setTitle(title);
                params.setImageUrl(activity.getResources().getString(R.string.app_ico));
                params.setSite(activity.getResources().getString(R.string.app_name));
                params.setSiteUrl(url);
                zone.setPlatformActionListener(activity.platformListener); // 设置分享事件回调
                // 执行图文分享
                zone.share(params);
                break;
            }
            // An id not matched by any case falls out of the switch without sharing.
            case R.id.main_shar_weibo: {
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                SinaWeibo.ShareParams params = new SinaWeibo.ShareParams();

                params.setText(text);
                params.setTitle(title);
                params.setTitleUrl(url);

                params.setImageUrl(activity.getResources().getString(R.string.app_ico));
                params.setSite(activity.getResources().getString(R.string.app_name));
                params.setSiteUrl(url);
                weibo.setPlatformActionListener(activity.platformListener); // 设置分享事件回调
                weibo.share(params);

                break;
            }


        }
    }
}
