/*
 * Plain holder for one list entry's name, intro text, id and image url, all as strings.
 */
package com.sollalix.activity.search.daRenFragment;

public class DarenAdapterData {
    public String darenName;
    public String darenIntro;
    public String darenId;
    public String url;
}
