// Stand-in for the Umeng share SDK, which no registry serves: only the members the app calls.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
