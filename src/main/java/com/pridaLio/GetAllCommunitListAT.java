/*
 * POST task base for the "getFavCommunit" endpoint, with a caller-chosen tag and no progress
 * dialog. Subclasses handle the reply.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

public abstract class GetAllCommunitListAT extends MyHttpBasePostAsyncTask {


    public GetAllCommunitListAT(String tag)
    {
        super(tag);
    }

    @Override
    protected String getUrl()
    {
        return MyServletUrls.UrlAddress +"getFavCommunit";
    }



    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }
}
