/*
 * Date arithmetic helpers that return compact yyyyMMdd strings, starting from either the current
 * time or a given yyyyMMdd date. They shift the date by years, months and days through
 * Calendar.add. Each method builds its own Calendar and SimpleDateFormat, so calls share no state.
 * getCurrentDate alone uses the dashed yyyy-MM-dd form.
 */
package com.weldevex.vis.keygl.yehxk.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	public static String getAfterDate(int years,int days) {
		Calendar c=Calendar.getInstance();
		// Years are added before days, and Calendar clamps the day of month: from 20240229 with
		// years=1 and days=1, the year step gives 20250228 and the day step gives 20250301.
		c.add(Calendar.YEAR, years);
		c.add(Calendar.DATE, days);
		Date newDate=new Date(c.getTimeInMillis());
		SimpleDateFormat simple=new SimpleDateFormat("yyyyMMdd");
		String nowDate=simple.format(newDate).toString();
		return nowDate;
	}

	// 参数未使用：固定为三个月后减一天
	public static String getAfterMonth(int years, int month) {
		Calendar c=Calendar.getInstance();
		// Adding months clamps the same way: from 31 January, three months gives 30 April and the
		// minus one day then gives 29 April.
		c.add(Calendar.MONTH, 3);
		c.add(Calendar.DATE, -1);
		Date newDate=new Date(c.getTimeInMillis());
		SimpleDateFormat simple=new SimpleDateFormat("yyyyMMdd");
		String nowDate=simple.format(newDate).toString();
		return nowDate;
	}

	public static String dateCount(String time, int year, int date) {
        SimpleDateFormat simple=new SimpleDateFormat("yyyyMMdd");
        String nowDate = "";
        try {
			// If time does not parse, the stack trace is printed and the initial empty string is
			// returned instead of an exception reaching the caller.
			Date dateTime=simple.parse(time);
			Calendar c=Calendar.getInstance();
	        c.setTime(dateTime);
	        c.add(Calendar.YEAR, year);
	        c.add(Calendar.DATE, date);
	        nowDate=simple.format(c.getTimeInMillis());
		} catch (ParseException e) {
			e.printStackTrace();
		}		
        return nowDate;
	}

	public static String dateCount_month(String time, int month, int date) {
        SimpleDateFormat simple=new SimpleDateFormat("yyyyMMdd");
        String nowDate = "";
        try {
			Date dateTime=simple.parse(time);
			Calendar c=Calendar.getInstance();
	        c.setTime(dateTime);
	        // Months are added before days; 20240131 with month=1 and date=0 clamps to 20240229.
	        c.add(Calendar.MONTH, month);
	        c.add(Calendar.DATE, date);
	        nowDate=simple.format(c.getTimeInMillis());
		} catch (ParseException e) {
			e.printStackTrace();
		}		
        return nowDate;
	}

	public static String getAfterdate(String begintime, int years, int days) {
		// Only the date fields are set below, so the time of day stays that of now, which the
		// yyyyMMdd output drops.
		Calendar c=Calendar.getInstance();

		// begintime 格式为 yyyyMMdd
		c.set(Calendar.YEAR,Integer.valueOf(begintime.substring(0,4)));
		// Calendar months start at zero, so "03" becomes 2; a begintime shorter than eight
		// characters throws from substring.
		c.set(Calendar.MONTH,Integer.valueOf(begintime.substring(4,6))-1);
		c.set(Calendar.DAY_OF_MONTH,Integer.valueOf(begintime.substring(6,8)));
		c.add(Calendar.YEAR, years);
		c.add(Calendar.DATE, days);
		Date newDate=c.getTime();
		Log.i("newDate：", newDate.toString());

		SimpleDateFormat simple=new SimpleDateFormat("yyyyMMdd");
		String nowDate=simple.format(newDate).toString();
		Log.i("最大截止时间：", nowDate);
		return nowDate;

	}
	
	public static String getCurrentDate(){
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String date2=sdf.format(date);
		return date2;
	}
}
