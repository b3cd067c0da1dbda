// Stand-in for the Umeng share SDK, which no registry serves: the error the app reads in UMAuthListener.onError.
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

	private final int mErrorCode;

	public SocializeException(int errorCode, String message) {
		super(message);
		mErrorCode = errorCode;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
