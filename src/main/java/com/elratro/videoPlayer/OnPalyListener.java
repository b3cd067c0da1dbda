/*
 * Callback interface that declares a single no-argument method, onPaly, returning nothing.
 */
package com.elratro.videoPlayer;

public interface OnPalyListener {
	
	public void onPaly();

}
