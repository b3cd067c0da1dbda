/*
 * Binds views into fields marked with ViewLoader by reflection and offers small setters that hide
 * a view when its text or image URL is empty. Each load overload wraps its Activity or View in a
 * ViewFinder and passes it, with the object whose fields get filled, to loadObject. That method
 * reads each annotated field's id, looks it up through the finder and assigns the view found.
 */
package com.selvobex.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvobex.utils.annotation.ViewLoader;
import com.elratro.image.MyImageDownLoader;

import java.lang.reflect.Field;

/**
 * View工具类
 * 
 * 
 * 
 */
public class ViewUtils {

    private static String PAGETAG = "ViewUtils";

    /**
     * 构造方法: 工具类,私有化构造方法
     */
    private ViewUtils() {
    }

    /**
     * 
     * 方法功能:解析View中的含有{@link ViewLoader}注解的成员变量
     * 
     * @param parent
     *            View
     */
    public static void load(View parent) {
        loadObject(parent, new ViewFinder(parent));
    }

    /**
     * 
     * 方法功能:解析Activity中的含有{@link ViewLoader}注解的成员变量
     * 
     * 
     * @param activity
     */
    public static void load(Activity activity) {

        loadObject(activity, new ViewFinder(activity));
    }

    /**
     * 
     * 方法功能:解析指定对象中的含有{@link ViewLoader}注解的成员变量
     * 
     * 
     * @param handler
     * @param parent
     *            Activity
     */
    public static void load(Object handler, Activity parent) {

        loadObject(handler, new ViewFinder(parent));
    }

    /**
     * 
     * 方法功能:<br>
     * 解析指定对象中的含有{@link ViewLoader}注解的成员变量
     * 
     * 
     * @param handler
     *            指定对象,如ViewHolder对象
     * @param parent
     *            指定对象,如ViewHolder中所在的View
     */
    public static void load(Object handler, View parent) {

        loadObject(handler, new ViewFinder(parent));
    }

    /**
     * 
     * 方法功能:解析
     * 
     * 
     * @param handler
     * @param finder
     */
    private static void loadObject(Object handler, ViewFinder finder) {

        Class<?> handlerType = handler.getClass();
        // getDeclaredFields covers only fields declared on the handler's own class, so annotated
        // fields inherited from a superclass are not filled.
        Field[] fields = handlerType.getDeclaredFields();
        if (fields == null || fields.length <= 0) {
            return;
        }
        for (Field field : fields) {
            ViewLoader annotation = field.getAnnotation(ViewLoader.class);
            if (annotation == null) {
                continue;
            }
            try {
                // The annotation's value is the id to look up; a null result leaves the field
                // unchanged.
                View view = finder.findViewById(annotation.value());
                if (view != null) {
                    // Needed so private fields can be written by reflection.
                    field.setAccessible(true);
                    field.set(handler, view);
                }
            } catch (Throwable e) {
                Log.e(PAGETAG, e.getMessage(), e);
            }
        }
    }

    /**
     * 
     * 方法功能:给 {@link TextView} 赋值
     * 
     * 
     * @param tv
     * @param content
     */
    public static void setText(TextView tv, String content) {
        // A null TextView is ignored; empty or null content hides it with GONE without clearing
        // it, so earlier text stays in the view.
        if (tv != null) {
            if (!TextUtils.isEmpty(content)) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(content);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 
     * 方法功能:给 {@link TextView} 赋值
     * 
     * 
     * @param tv
     * @param content
     * @param effectView
     *            :随着 TextView 的显示和隐藏变化的View
     */
    public static void setText(TextView tv, String content, View effectView) {
        // Nothing happens unless both views are non-null; visibility is applied to effectView
        // rather than tv, and tv's text is set only when content is non-empty.
        if (tv != null && effectView != null) {
            if (TextUtils.isEmpty(content)) {
                effectView.setVisibility(View.GONE);

            } else {
                effectView.setVisibility(View.VISIBLE);
                tv.setText(content);
            }
        }

    }

    /**
     * 
     * 方法功能:给头像 {@link ImageView} 赋值
     * 
     * 
     * @param url
     * @param headView
     */
    public static void setImage(ImageView headView, String url) {
        // A null ImageView is ignored; an empty URL hides it, otherwise it is shown and loading is
        // handed to displayImage_Head with 0 as the third argument.
        if (headView != null) {
            if (TextUtils.isEmpty(url)) {
                headView.setVisibility(View.GONE);
            } else {
                headView.setVisibility(View.VISIBLE);
                MyImageDownLoader.displayImage_Head(url, headView, 0);
            }
        }

    }
}
