/*
 * Base for a list row's view holder. It keeps the Context used to inflate row layouts and declares
 * how subclasses find child views and reset a row. It also gives helpers that hide a view and, for
 * images and text, clear its content too; each helper ignores null.
 */
package com.elratro.MyBaseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @Description: Item基类
 * @File: MyBaseAdapterItem.java
 */
public abstract class MyBaseAdapterItem {

   public Context mContext=null;

    public MyBaseAdapterItem(Context context){
        this.mContext=context;
    }
    /**
     * 获取控件
     * @return
     */
    public abstract View myFindView(int id,View convertView);

    /**
     * 获取VIEW
     * @param intResource
     * @return View
     */
    public View myGetResourceLayou(int intResource) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View convertView = inflater.inflate(intResource, null);
        return convertView;

    }

    /**
     * 初始化去掉所有控件
     */
    public  abstract void myFormatView();
    //控件隐藏
    public void myViewFormat(View view){
        if (view!=null){
            view.setVisibility(View.GONE);
        }
    }
    public void myImageViewFormat(ImageView view){
        if (view!=null){
            // Both the drawable and the background are cleared before hiding, so a reused row
            // shows no earlier item's picture when it is made visible again.
            view.setImageDrawable(null);
            view.setBackgroundDrawable(null);
            view.setVisibility(View.GONE);
        }
    }
    public void myTextViewFormat(TextView textView){
        if (textView!=null){
            textView.setText("");
            textView.setVisibility(View.GONE);
        }
    }
}
