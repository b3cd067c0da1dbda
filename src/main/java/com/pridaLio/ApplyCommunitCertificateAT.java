/*
 * POST task base for the "applyCommunitCertificate" endpoint, with a fixed tag and no progress
 * dialog. Subclasses finish the request and the reply handling.
 */
package com.pridaLio;

import com.elratro.httpBase.MyHttpBasePostAsyncTask;
import com.elratro.servlet.MyServletUrls;

public abstract  class ApplyCommunitCertificateAT extends MyHttpBasePostAsyncTask {

    public ApplyCommunitCertificateAT()
    {
        super("填入认证信息");
    }

    @Override
    protected String getUrl()
    {
        return MyServletUrls.UrlAddress + "applyCommunitCertificate" ;
    }

    @Override
    protected boolean getIsShowProgressDialog()
    {
        return false;
    }

}
