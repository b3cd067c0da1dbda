/*
 * Keeps a per-user search history in SharedPreferences as string slots index_0, index_1 and so on,
 * plus a size count. One lazily created instance opens the preferences file. saveHistory appends a
 * word unless exist finds it, deleteHistory removes the first match and shifts later slots down,
 * and getHistorys reads every slot below size.
 */
package com.selvobex.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.elratro.application.MyAppLication;

import java.util.ArrayList;
import java.util.List;

public class SearchHistorySP {

    private static final String TAG = "_history";
    private static final String SIZE = "size";
    private static final String INDEX = "index_";
    
    private static SharedPreferences mPrefrences;
    private static SearchHistorySP mInstance = null;

    /**
     * The preferences handle is static and set only when the single instance is first built, so it
     * stays bound to the user id read at that moment.
     */
    private SearchHistorySP() {
        mPrefrences = MyAppLication.getCurrentContext()
                .getSharedPreferences(MyAppLication.getUserId_2() + TAG, Context.MODE_PRIVATE);

    }

    public static SearchHistorySP getInstance() {
        if (mInstance == null) {
            synchronized (SearchHistorySP.class) {
                if (mInstance == null) {
                    mInstance = new SearchHistorySP();
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存历史记录
     * 
     * @param word
     */
    public void saveHistory(String word) {
        if (exist(word)) {
            return;
        }

        // Duplicates were rejected above, so a word is never stored in two slots by this method.
        int size = mPrefrences.getInt(SIZE, 0);
        Editor edit = mPrefrences.edit();
        // The post-increment puts the word under the old size: with size 2 it goes into index_2
        // and size becomes 3.
        edit.putString(INDEX + (size++), word);
        edit.putInt(SIZE, size);
        edit.commit();
    }

    /**
     * 删除历史记录
     * 
     * @param word
     */
    public void deleteHistory(String word) {
        // Only the first matching slot is removed. Later slots are shifted down by one, so size
        // still counts the highest index.
        int size = mPrefrences.getInt(SIZE, 0);
        if (size == 0) {
            return;
        }
        String key = null;
        String _word = "";
        for (int i = 0; i < size; i++) {
            key = INDEX + i;
            _word = mPrefrences.getString(key, "");
            if (_word.equals(word)) {
                break;
            }
        }
        // nothing to delete when the word was not found
        if (!_word.equals(word)) {
            key = null;
        }
        if (!TextUtils.isEmpty(key)) {
            Editor edit = mPrefrences.edit();
            // Parses the matched index back out of the key; for size 4 and a match at index_1,
            // slots 2 and 3 move to 1 and 2, index_3 is removed and size becomes 3.
            for (int j = Integer.parseInt(key.substring(INDEX.length())); j < size - 1; j++) {
                edit.putString(INDEX + j, mPrefrences.getString(INDEX + (j + 1), ""));
            }
            edit.remove(INDEX + (size - 1));
            edit.putInt(SIZE, --size);
            edit.commit();
        }

    }

    /**
     * 判断搜到的信息的历史记录中是否存在
     * 
     */
    public boolean exist(String word) {
        // Only slots below the stored size are scanned.
        int size = mPrefrences.getInt(SIZE, 0);
        if (size == 0) {
            return false;
        }
        String _word = "";
        // A null word never equals a stored string, so exist(null) returns false.
        for (int i = 0; i < size; i++) {
            _word = mPrefrences.getString(INDEX + i, "");
            if (_word.equals(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取历史记录
     * 
     * @return
     */
    public List<String> getHistorys() {
        // Returns null, not an empty list, when size is zero. Empty slots are skipped.
        int size = mPrefrences.getInt(SIZE, 0);
        if (size == 0) {
            return null;
        }
        List<String> historys = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            String content = mPrefrences.getString(INDEX + i, "");
            if (!TextUtils.isEmpty(content)) {
                historys.add(content);
            }
        }
        return historys;
    }
}
