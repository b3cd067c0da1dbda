// Stand-in for the Umeng share SDK, which no registry serves: the common type of what setShareMedia takes.
package com.umeng.socialize.media;

public interface UMediaObject {
}
