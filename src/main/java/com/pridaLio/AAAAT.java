/*
 * POST task base for the endpoint at MyServletUrls.UrlAddress plus MyServletApis.AAA, with no
 * progress dialog. Subclasses pass their own log tag and finish the request.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletApis;
import com.elratro.servlet.MyServletUrls;

public abstract class AAAAT extends MyHttpBasePostAsyncTask
{
    public AAAAT(String tag)
    {
        super(tag);
    }

    @Override
    protected String getUrl()
    {
        return MyServletUrls.UrlAddress + MyServletApis.AAA;
    }

    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }
}
