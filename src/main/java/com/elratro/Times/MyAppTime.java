/*
 * Turns timestamp strings, or millisecond times first formatted to strings, into short display
 * labels for activities, parties, messages, chats, to-do items and site chat. Most methods read
 * fixed character positions of a "yyyy-MM-dd HH:mm:ss" layout: 0-4 year, 5-10 month-day, 0-10
 * date, 11-16 hour and minute. Input shorter than the slice a method reaches throws
 * StringIndexOutOfBoundsException. Relative labels compare with today's date from
 * MyTimes.getCalendarFromMillis, and the yesterday tests compare with today's midnight parsed by
 * MyTimes.getMillisFromDate. The long overloads format with the given pattern and pass the result
 * to the string versions, so that pattern must produce the same layout.
 */
package com.elratro.Times;

import android.annotation.SuppressLint;

import com.elratro.string.MyString;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class MyAppTime {

	/**
	 * 活动 时间显示处理
	 * 
	 * @param startTime
	 * @param endTime
	 */
	protected static String getActivityTimeOld(String startTime, String endTime, String TIME_TYPE3) {
		String time = "";
		// When MyString.isEmptyStr reports either end empty, the two are joined as given;
		// otherwise both must hold at least 16 characters.
		if (MyString.isEmptyStr(startTime) || MyString.isEmptyStr(endTime)) {
			time = startTime + "~" + endTime;
		} else {
			String nowTimeS = MyTimes.getCalendarFromMillis(System.currentTimeMillis(),
					"yyyy-MM-dd HH:mm:ss");
			String monthTime = nowTimeS.substring(0, 4);
			String end_monthtime = endTime.substring(0, 4);
			// An end year other than the current year shows only the start date. Within the
			// current year, a one-day event gives "MM-dd weekday HH:mm~HH:mm" with the weekday
			// from MyTimes.getWeek, and a longer span gives "MM-dd~MM-dd 每天 HH:mm~HH:mm".
			if (!monthTime.equals(end_monthtime)) {
				time = startTime.substring(0, 10);
			} else {
				if (startTime.substring(0, 10).equals(endTime.substring(0, 10))) {
					String week = MyTimes.getWeek(startTime, TIME_TYPE3);
					time = startTime.substring(5, 10) + " " + week + " " + startTime.substring(11, 16)
							+ "~" + endTime.substring(11, 16);
				} else {
					time = startTime.substring(5, 10) + "~" + endTime.substring(5, 10) + " 每天 "
							+ startTime.substring(11, 16) + "~" + endTime.substring(11, 16);
				}
			}
		}
		return time;
	}

	/**
	 * 新版 活动 时间显示处理
	 * 
	 * @param startTime
	 * @param endTime
	 */
	public static String getActivityTime(String startTime, String endTime) {
		String time = "";
		if (MyString.isEmptyStr(startTime) || MyString.isEmptyStr(endTime)) {
			time = startTime + "~" + endTime;
		} else {

			// Keeps only the two date parts, giving "yyyy-MM-dd~yyyy-MM-dd".
			time = startTime.substring(0, 10) + "~" + endTime.substring(0, 10);
		}
		return time;
	}

	/**
	 * 聚会 时间显示处理
	 * 
	 * @param startTime
	 * @param endTime
	 */
	protected static String getPartyTimeOld(String startTime, String endTime, String TIME_TYPE3) {
		String time = "";
		if (MyString.isEmptyStr(startTime) || MyString.isEmptyStr(endTime)) {
			time = startTime + "~" + endTime;
		} else {
			String nowTime = MyTimes.getCalendarFromMillis(System.currentTimeMillis(),
					"yyyy-MM-dd HH:mm:ss");
			String monthTime = nowTime.substring(0, 4);
			// Tests the start year, where getActivityTimeOld tests the end year. A different year
			// gives the same year-prefixed multi-day text as the branch below, so only a one-day
			// event in the current year shows the weekday.
			if (!monthTime.equals(startTime.substring(0, 4))) {
				time = startTime.substring(0, 4) + " " + startTime.substring(5, 10) + "~"
						+ endTime.substring(5, 10) + " 每天 " + startTime.substring(11, 16) + "~"
						+ endTime.substring(11, 16);
			} else {
				if (startTime.substring(0, 10).equals(endTime.substring(0, 10))) {
					String week = MyTimes.getWeek(startTime, TIME_TYPE3);
					time = startTime.substring(0, 4) + " " + startTime.substring(5, 10) + " " + week
							+ " " + startTime.substring(11, 16) + "~" + endTime.substring(11, 16);
				} else {
					time = startTime.substring(0, 4) + " " + startTime.substring(5, 10) + "~"
							+ endTime.substring(5, 10) + " 每天 " + startTime.substring(11, 16) + "~"
							+ endTime.substring(11, 16);
				}
			}
		}
		return time;
	}

	/**
	 * 新版 聚会 活动 手术 时间显示处理
	 * 
	 * @param startTime
	 * @param endTime
	 */
	public static String getPartyTime(String startTime, String endTime) {
		String time = "";
		if (MyString.isEmptyStr(startTime) || MyString.isEmptyStr(endTime)) {
			time = startTime + "~" + endTime;
		} else {
			// Cuts both ends to 16 characters, date plus hour and minute, dropping the seconds.
			time = startTime.substring(0, 16) + "~" + endTime.substring(0, 16);
		}
		return time;
	}

	public static String getPrizeTimeHHMMSS(String startTime, String TIME_TYPE0) {
		String time = "";
		if (MyString.isEmptyStr(startTime)) {
			time = "";
		} else {
			int length = startTime.length();
			// Keeps at most the first 19 characters, the date and time to the second; shorter text
			// passes through unchanged.
			if (length > 19) {
				time = startTime.substring(0, 19);
			} else {
				time = startTime;
			}
		}
		return time;
	}

	public static String getMsgTime(long msg_time, String TIME_TYPE1) {
		String msgTime = MyTimes.getCalendarFromMillis(msg_time, TIME_TYPE1);
		return getMsgTime(msgTime, TIME_TYPE1);
	}

	public static String getMsgTime(String msg_time, String TIME_TYPE1) {
		String time = "";
		if (MyString.isEmptyStr(msg_time)) {
			time = "";
		} else {
			String nowTime = MyTimes.getCalendarFromMillis(System.currentTimeMillis(), "yyyy-MM-dd");
			// Another year shows the full date and today shows HH:mm; any other day is compared
			// with today's midnight below.
			if (!nowTime.substring(0, 4).equals(msg_time.substring(0, 4))) {
				time = msg_time.substring(0, 10);
			} else {
				if (nowTime.substring(0, 10).equals(msg_time.substring(0, 10))) {
					time = msg_time.substring(11, 16);
				} else {
					long msgTime = MyTimes.getMillisFromDate(msg_time, TIME_TYPE1);
					long nowTime_0 = MyTimes.getMillisFromDate(nowTime, "yyyy-MM-dd");
					// One day is 86,400,000 ms. Because nowTime_0 is today's midnight, a message
					// less than this before midnight is labeled 昨天, e.g. one at 23:30 the previous
					// evening, 30 minutes earlier. Anything older shows MM-dd.
					long cha = (long) 1000 * 60 * 60 * 24;
					if (nowTime_0 - msgTime < (cha)) {
						time = "昨天";
					} else {
						time = msg_time.substring(5, 10);
					}
				}
			}
		}
		return time;
	}

	public static String getMsgSecendTime(long msg_time, String TIME_TYPE1) {
		String msgTime = MyTimes.getCalendarFromMillis(msg_time, TIME_TYPE1);
		return getMsgSecendTime(msgTime, TIME_TYPE1);
	}

	public static String getMsgSecendTime(String msg_time, String TIME_TYPE1) {
		String time = "";
		if (MyString.isEmptyStr(msg_time)) {
			time = "";
		} else {
			String nowTime = MyTimes.getCalendarFromMillis(System.currentTimeMillis(), "yyyy-MM-dd");
			if (!nowTime.substring(0, 4).equals(msg_time.substring(0, 4))) {
				time = msg_time.substring(0, 10);
			} else {
				if (nowTime.substring(0, 10).equals(msg_time.substring(0, 10))) {
					time = msg_time.substring(11, 16);
				} else {
					long msgTime = MyTimes.getMillisFromDate(msg_time, TIME_TYPE1);
					long nowTime_0 = MyTimes.getMillisFromDate(nowTime, "yyyy-MM-dd");
					long cha = (long) 1000 * 60 * 60 * 24;// 一天
					if (nowTime_0 - msgTime < (cha)) {
						// Follows the same rules as getMsgTime, except that the yesterday label
						// also carries HH:mm.
						time = "昨天 " + msg_time.substring(11, 16);
					} else {
						time = msg_time.substring(5, 10);
					}
				}
			}
		}
		return time;
	}

	public static boolean IsDateFormat(String dataStr, String formatStr) {
		boolean isFlag = false;
		SimpleDateFormat dFormat = new SimpleDateFormat(formatStr);
		try {
			// Non-lenient parsing rejects out-of-range fields, e.g. month 13 under "yyyy-MM-dd".
			// parse(String) only needs a leading match, so valid text followed by extra characters
			// still yields true.
			dFormat.setLenient(false);
			dFormat.parse(dataStr);
			isFlag = true;
		} catch (ParseException e) {
		}
		return isFlag;
	}

	// 待办事件时间显示
	public static String getThingTime(String msg_time, String TIME_TYPE0) {
		String time = "";
		if (MyString.isEmptyStr(msg_time)) {
			time = "";
		} else {
			// 现在时间
			String nowTime = MyTimes.getCalendarFromMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
			if (!nowTime.substring(0, 4).equals(msg_time.substring(0, 4))) {
				time = msg_time.substring(0, 10);
			} else {
				// 同年 待办事件 同一天
				if (nowTime.substring(0, 10).equals(msg_time.substring(0, 10))) {
					time = "今天 " + msg_time.substring(11, 16);
				} else {
					long Time = MyTimes.getMillisFromDate(msg_time, TIME_TYPE0);// 待办事件
					long nowTime_0 = MyTimes.getMillisFromDate(nowTime, "yyyy-MM-dd HH:mm:ss");// 当前时间
					// nowTime_0 is the current instant, not midnight. A due time already passed
					// shows the date, and one less than 24 hours ahead shows "明天 HH:mm", e.g. 20
					// hours ahead. Anything later shows MM-dd HH:mm.
					if (nowTime_0 - Time > 0) {
						// 同年 待办已过
						time = msg_time.substring(0, 10);
					} else if (nowTime_0 - Time < 0 && Math.abs(nowTime_0 - Time) < (long) 1000 * 60 * 60 * 24) {
						time = "明天 " + msg_time.substring(11, 16);
					} else {
						time = msg_time.substring(5, 16);
					}
				}
			}
		}
		return time;
	}

	public static String getMsgChatTime(long chat_time, String TIME_TYPE1) {
		String chatTime = MyTimes.getCalendarFromMillis(chat_time, TIME_TYPE1);
		return getMsgChatTime(chatTime, TIME_TYPE1);
	}

	public static String getMsgChatTime(String chat_time, String TIME_TYPE1) {
		String time = "";
		if (MyString.isEmptyStr(chat_time)) {
			time = "";
		} else {
			String nowTime = MyTimes.getCalendarFromMillis(System.currentTimeMillis(), "yyyy-MM-dd");
			// A chat from another year keeps both date and minutes, yyyy-MM-dd HH:mm. Chats in the
			// same year from before yesterday show MM-dd HH:mm rather than the date alone.
			if (!nowTime.substring(0, 4).equals(chat_time.substring(0, 4))) {
				time = chat_time.substring(0, 16);
			} else {
				if (nowTime.substring(0, 10).equals(chat_time.substring(0, 10))) {
					time = chat_time.substring(11, 16);
				} else {
					long chatTime = MyTimes.getMillisFromDate(chat_time, TIME_TYPE1);
					long nowTime_0 = MyTimes.getMillisFromDate(nowTime, "yyyy-MM-dd");
					long cha = (long) 1000 * 60 * 60 * 24;// 一天
					if (nowTime_0 - chatTime < (cha)) {
						time = "昨天 " + chat_time.substring(11, 16);
					} else {
						time = chat_time.substring(5, 16);
					}
				}
			}
		}
		return time;
	}

	public static String getSiteChatTime(long siteChat_time, String TIME_TYPE1) {
		String siteChatTime = MyTimes.getCalendarFromMillis(siteChat_time, TIME_TYPE1);
		return getSiteChatTime(siteChatTime, TIME_TYPE1);
	}

	public static String getSiteChatTime(String siteChat_time, String TIME_TYPE1) {
		String time = "";
		if (MyString.isEmptyStr(siteChat_time)) {
			time = "";
		} else {
			String nowTime = MyTimes.getCalendarFromMillis(System.currentTimeMillis(), "yyyy-MM-dd");
			if (!nowTime.substring(0, 4).equals(siteChat_time.substring(0, 4))) {
				time = siteChat_time.substring(0, 10);
			} else {
				long siteChatTime = MyTimes.getMillisFromDate(siteChat_time, TIME_TYPE1);
				long nowTime_0 = MyTimes.getMillisFromDate(nowTime, "yyyy-MM-dd");
				// Same-day times up to an hour old become relative. Under 60,000 ms gives 刚刚;
				// otherwise the label is whole minutes by truncating division, e.g. 150,000 ms
				// gives 2分钟前. A future time, or one an hour or more old, shows HH:mm.
				if (nowTime.substring(0, 10).equals(siteChat_time.substring(0, 10))) {
					long OneHour = (long) 1000 * 60 * 60;// 一小时
					long cha = System.currentTimeMillis() - siteChatTime;
					if (cha > 0 && cha < OneHour) {// 一小时内
						long OneMinute = (long) 1000 * 60;// 一分钟
						if (cha < OneMinute) {// 一分钟
							time = "刚刚";
						} else {
							time = cha / 1000 / 60 + "分钟前";
						}
					} else {
						time = siteChat_time.substring(11, 16);
					}
				} else {
					long cha = (long) 1000 * 60 * 60 * 24;// 一天
					if (nowTime_0 - siteChatTime < (cha)) {
						time = "昨天 " + siteChat_time.substring(11, 16);
					} else {
						time = siteChat_time.substring(5, 10);
					}
				}
			}
		}
		return time;
	}

	/**
	 * 返回 1 五分钟内，2 一天左右以内，0 其他
	 * 
	 * @param duiBiTime
	 * @param msgTime
	 */
	public static int getShow(long duiBiTime, long msgTime) {
		Date oldDate = new Date(duiBiTime);
		Date newDate = new Date(msgTime);
		// 毫秒ms
		// 1秒 = 1000毫秒
		long diffLong = newDate.getTime() - oldDate.getTime();

		long cha = (long) 1000 * 60 * 60 * 1;// 一小时
		int state = 0;
		// diffLong is msgTime minus duiBiTime, and the divisions truncate toward zero. State 1
		// therefore covers 0 up to just under 6 minutes (5 min 59 s gives 5), and also up to 59
		// seconds into the past, which truncates to 0 minutes. Otherwise a day count of 1 or less
		// gives 2, covering up to just under 48 hours and any larger negative difference, e.g. 6
		// minutes or minus 3 days. A difference of 48 hours or more gives 0.
		if (diffLong < cha && diffLong / 1000 / 60 <= 5 && 0 <= diffLong / 1000 / 60) {
			state = 1;
		} else if (diffLong / 1000 / 60 / 60 / 24 <= 1) {
			// 昨天到今天
			state = 2;
		}
		return state;
	}

}
