/*
 * POST task base for the "getCommunitDetailSec" endpoint, with a fixed tag and no progress dialog.
 * Subclasses handle the reply.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

public abstract  class GetBrowseListAT extends MyHttpBasePostAsyncTask {

    public GetBrowseListAT()
    {
        super("逛逛");
    }

    @Override
    protected String getUrl()
    {
        return MyServletUrls.UrlAddress +"getCommunitDetailSec";
    }

    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }
}
