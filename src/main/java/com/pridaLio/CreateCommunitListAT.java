/*
 * POST task base for the "insertCommunit" endpoint, with a caller-chosen tag and no progress
 * dialog. Subclasses handle the reply.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

public abstract class CreateCommunitListAT extends MyHttpBasePostAsyncTask {


    public CreateCommunitListAT(String tag)
    {
        super(tag);
    }

    @Override
    protected String getUrl()
    {
        return MyServletUrls.UrlAddress + "insertCommunit";
    }



    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }
}
