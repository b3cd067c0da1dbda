/*
 * Holds a message with a numeric function code, sender and receiver ids, and a nested payload for
 * text, image, audio, voice or video.
 */
package com.caldaRen;

/**
 * @Function: 透传消息
 */
public class JavaBeanNotifyMessage {

	public int function;
	public String sendId;
	public String receiveId;
	
	public Message message;
	
	/**
	 * Static nested, so a payload can be built on its own; sizes and lengths are kept as strings.
	 */
	public static class Message{
		
		public int type;
		
		public String text;
		
		public String imageUrl;
		/**
		 * 图片的高
		 */
		public String imageHight;
		/**
		 * 图片的宽
		 */
		public String imageWidth;
		
		
		
		public String audioUrl;
		/**
		 * 播放音频的长度
		 */
		public String audioLength;
		
		/**
		 * 文字录音的长度
		 */
		public String voiceLength;
		
		public String videoUrl;
		
	}
	
}
