package cn.net.melmelor.study.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class CommonUtil {

    /**
     * Builds a command param: {"unitKey":..., "event":..., plus every key of options}, for
     * example options {"constructParam":{...}} for openUnit.
     */
    public static String genClickEventJson(String unitKey, JSONObject options, String event) {
        JSONObject json = new JSONObject();
        if (options != null) json.putAll(options);
        json.put("unitKey", unitKey);
        json.put("event", event);
        return json.toJSONString();
    }

    /** Loads an image and shows it tinted with color. */
    public static void bindImgWithColor(String url, final int color, final ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageDrawable(DrawableUtil.tintDrawable(DrawableUtil.bitmap2drawable(resource), color));
            }
        });
    }
}
