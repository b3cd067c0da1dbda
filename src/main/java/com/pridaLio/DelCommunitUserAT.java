/*
 * POST task base for the "deleteCommunitRela" endpoint, with a fixed tag and no progress dialog.
 * Subclasses handle the reply.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

public abstract class DelCommunitUserAT extends MyHttpBasePostAsyncTask {

    public DelCommunitUserAT()
    {
        super("1-24.删除社员");
    }

    @Override
    protected String getUrl() {
        return MyServletUrls.UrlAddress + "deleteCommunitRela";
    }

    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }
}
