package com.elratro.MyBaseAdapter;

/**
 * @Description: 自动加载数据接口
 * @File: MyBaseAdapterAddDataInterface.java
 */
public interface MyBaseAdapterAddDataInterface {

/**
 * @Description任意Adapter中自动加载数据的操作
 * @param index 当前数据位置
 * <br>参考方法：myAddListData API获取数据
 */
    public void myAddData(int index);

}
