/*
 * Shows a modal date picker built from year, month and day wheels plus optional hour and minute
 * wheels, and reports the chosen value to an OnDateSetListener. The constructors load the in and
 * out animations and wire the out animation to hide the content and then dismiss the dialog.
 * onCreate builds the wheels, presets them to the current time, and keeps the day count in step
 * with the chosen year and month through setDaysAdapter. Confirm passes zero-padded parts and a
 * combined string to the listener, and confirm, the cancel button and cancel() all leave through
 * the same out animation.
 */
package com.weldevex.vis.common.datedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.TextView;

import com.weldevex.vis.R;
import com.weldevex.vis.common.sweetalert.OptAnimationLoader;

import java.util.Calendar;

/**
 * 时间选择框，支持两种样式：年月日时间点、年月日。
 * 在回调函数中获取点击确定的回调，通过判断isHaveTime是否显示时间点，从onDateSet回调函数中获取：
 * setTime-->用户选中的时间。在有时间点的时候返回带有时与分的详细时间
 */
public class TPCDateTimeDialog extends Dialog {
    /**
     * Content view of the dialog window, looked up in onCreate; both modal animations run on it.
     */
    private View mDialogView;
    private AnimationSet mModalInAnim;
    /**
     * Its end listener hides the content and posts dismiss(), and every exit path starts it
     * instead of dismissing directly.
     */
    private AnimationSet mModalOutAnim;
    /**
     * Custom 120 ms animation that fades the whole window's alpha from 1 to 0 while the out
     * animation plays.
     */
    private Animation mOverlayOutAnim;
	private Button btn_ok;
	private Button btn_no;
	private OnDateSetListener dateSetListener;
	/**
	 * When false, the hour and minute wheels are hidden and setTime carries only the date.
	 */
	private Boolean isHaveTime = true;
	private String title;

    /**
     * Overridden so a back press or an outside cancel plays the out animation; the real dismiss
     * happens when that animation ends.
     */
    @Override
    public void cancel() {
        mDialogView.startAnimation(mModalOutAnim);
    }
    
    /**
     * Plays the in animation each time the dialog starts; mDialogView is already set because
     * onCreate runs before onStart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mDialogView.startAnimation(mModalInAnim);
    }

	/**
	 * The theme argument is not passed on, because the superclass always receives
	 * R.style.alert_dialog. Title stays null, so the layout keeps its own title text.
	 */
	public TPCDateTimeDialog(Context context, int theme, Boolean isHaveTime, OnDateSetListener dateSetListener) {
		super(context, R.style.alert_dialog);
		this.dateSetListener = dateSetListener;
		this.isHaveTime = isHaveTime;
        mModalInAnim = (AnimationSet) OptAnimationLoader
                .loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader
                .loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // dismiss() is posted rather than called inline, so it runs after this animation
                // callback returns.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        TPCDateTimeDialog.this.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mOverlayOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime runs from 0 to 1 over the duration, so alpha falls linearly; at
                // 0.25 the window is at 0.75 opacity.
                WindowManager.LayoutParams wlp = getWindow().getAttributes();
                wlp.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(wlp);
            }
        };
        mOverlayOutAnim.setDuration(120);
		
	}
	
	/**
	 * Same setup as the other constructor plus a title, which onCreate shows only when it is
	 * non-empty.
	 */
	public TPCDateTimeDialog(Context context, int theme, String title, Boolean isHaveTime, OnDateSetListener dateSetListener) {
		super(context, R.style.alert_dialog);
		this.title = title;
		this.dateSetListener = dateSetListener;
		this.isHaveTime = isHaveTime;
		mModalInAnim = (AnimationSet) OptAnimationLoader
				.loadAnimation(getContext(), R.anim.modal_in);
		mModalOutAnim = (AnimationSet) OptAnimationLoader
				.loadAnimation(getContext(), R.anim.modal_out);
		mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mDialogView.setVisibility(View.GONE);
				mDialogView.post(new Runnable() {
					@Override
					public void run() {
						TPCDateTimeDialog.this.dismiss();
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		mOverlayOutAnim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				WindowManager.LayoutParams wlp = getWindow().getAttributes();
				wlp.alpha = 1 - interpolatedTime;
				getWindow().setAttributes(wlp);
			}
		};
		mOverlayOutAnim.setDuration(120);
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.datedialog_layout);
        // The android.R.id.content view exists only after setContentView, so this lookup must come
        // after it.
        mDialogView = getWindow().getDecorView()
                .findViewById(android.R.id.content);
		Calendar c = Calendar.getInstance();  
		int curYears = c.get(Calendar.YEAR);  
		// Calendar.MONTH is zero-based (January is 0), so it serves directly as the month wheel
		// index and needs +1 for setDaysAdapter.
		int curMonths = c.get(Calendar.MONTH);  
		int curDays = c.get(Calendar.DATE);
		int curHours = c.get(Calendar.HOUR_OF_DAY);
		int curMinutes = c.get(Calendar.MINUTE);
		
		final WheelView years = (WheelView) findViewById(R.id.year); 
		// The year wheel index is the year minus 1900, e.g. 2024 sits at index 124; every read
		// adds 1900 back.
		NumericWheelAdapter numericWheelAdapter0 = new NumericWheelAdapter(1900, 2200, "%04d"); 
		years.setAdapter(numericWheelAdapter0);
		years.setLabel("年");
		
		final WheelView months = (WheelView) findViewById(R.id.month); 
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(1, 12, "%02d"); 
		months.setAdapter(numericWheelAdapter1);
		months.setLabel("月");
	
		
		final WheelView days = (WheelView) findViewById(R.id.day); 
		// Sizes the day wheel for today's year and month before any listener is attached.
		setDaysAdapter((curYears - 1900), curMonths + 1, days);
		days.setLabel("日");
		
		months.addChangingListener(new OnWheelChangedListener() {  
                // newValue is the month index 0–11, so +1 gives the 1–12 month that setDaysAdapter
                // expects.
                public void onChanged(WheelView wheel, int oldValue, int newValue) 
                {  
                    // 设置天数  
                	setDaysAdapter(years.getCurrentItem(), newValue + 1, days);
                }  
            });
		// 年份变了，二月的天数跟着变
		years.addChangingListener(new OnWheelChangedListener() {
			// newValue is already a year index and setDaysAdapter adds 1900 itself, so moving
			// between leap and non-leap years resizes February.
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				setDaysAdapter(newValue, months.getCurrentItem() + 1, days);
			}
		});
		
		/* 时 */			
		WheelView hours = (WheelView) findViewById(R.id.hour);             
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(0, 23); 
		hours.setAdapter(numericWheelAdapter3);
		hours.setLabel("时");
		
		/* 分 */			
		WheelView mins = (WheelView) findViewById(R.id.mins);                   
		NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(0, 59, "%02d"); 
		mins.setAdapter(numericWheelAdapter4);
		mins.setLabel("分");
		// Minutes wrap from 59 back to 0 when scrolled; the other wheels do not.
		mins.setCyclic(true);
		
		// Hidden wheels are still set to the current time below, and their values are still passed
		// to onDateSet.
		if(!isHaveTime){
			hours.setVisibility(View.GONE);
			mins.setVisibility(View.GONE);
		}
		
		// 设置当前时间  
        years.setCurrentItem(curYears - 1900);            
        // Years and months are positioned before days, so any rebuild of the day adapter fired by
        // their change listeners happens before the day index is applied.
        months.setCurrentItem(curMonths);
        // Day of month is 1-based, hence -1 for the index.
        days.setCurrentItem(curDays - 1);
        hours.setCurrentItem(curHours);
        mins.setCurrentItem(curMinutes);
		
		// Reapplies the same fixed label every time the wheel's value changes.
		addChangingListener(mins,"分");  
		addChangingListener(hours,"时");  
		
		if(title!=null&&title.length()>0){
			TextView titleTv = (TextView) findViewById(R.id.datedialog_title_tv);
			titleTv.setText(title);
		}
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int mon = months.getCurrentItem() + 1;
				int day = days.getCurrentItem() + 1;
				String mSelectedDate = null;
				if(isHaveTime){
					// Left-to-right evaluation adds 1900 as an int before any string is joined;
					// e.g. indices 124, 2 and 4 with hour 9 and minute 5 give "2024-03-05 09:05".
					mSelectedDate = years.getCurrentItem() + 1900+"-"+ convert(mon) + "-"
							+ convert(day)+" "+ convert(hours.getCurrentItem())+":"
							+ convert(mins.getCurrentItem());
				}else{
					mSelectedDate = years.getCurrentItem() + 1900
							+"-"
							+ convert(mon) + "-"
							+ convert(day);
				}
				// The listener is called before the exit animations start, and hour and minute
				// strings are sent even when isHaveTime is false.
				dateSetListener.onDateSet(years.getCurrentItem() + 1900+"",
						convert(mon),
						convert(day),
						convert(hours.getCurrentItem()),
						convert(mins.getCurrentItem()),
						mSelectedDate);
                // The fade and the out animation start together, and the out animation's end
                // listener dismisses the dialog.
                btn_ok.startAnimation(mOverlayOutAnim);
                mDialogView.startAnimation(mModalOutAnim);
			}
		});
		
		btn_no = (Button) findViewById(R.id.btn_cancel);
		btn_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                btn_no.startAnimation(mOverlayOutAnim);
                mDialogView.startAnimation(mModalOutAnim);
			}
		});
	}

	private void addChangingListener(final WheelView wheel, final String label) {
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue)
            {  
                wheel.setLabel(label);  
            }  
        });
	}

	/**
	 *@param year (year-1900) 因为年份的拉轮下标从1900开始
	 *@param month 月份
	 *@param days 要设置显示的days控件
	 * **/
	private void setDaysAdapter(int year, int month, WheelView days){     
		NumericWheelAdapter numericWheelAdapter2;
		// month is expected in 1–12; any other value reaches default and leaves the current
		// adapter in place.
		switch (month) {
		case 1:
        case 3:
        case 5:
    	case 7:
        case 8:
        case 10:
        case 12:
        	numericWheelAdapter2 = new NumericWheelAdapter(1, 31, "%02d"); 
        	days.setAdapter(numericWheelAdapter2);
	    	break;
	    case 2:
	    	// Turns the index back into a calendar year for the Gregorian leap test: 2000 gives 29
	    	// days, 1900 gives 28, and 2024 gives 29.
	    	year += 1900;
	    	if (year % 400 == 0) 
	    	{ 
	    		numericWheelAdapter2 = new NumericWheelAdapter(1, 29, "%02d"); 
	    		days.setAdapter(numericWheelAdapter2);
	    	} 
	    	else if (year % 4 == 0 && year % 100 != 0) 
	    	{ 
	    		numericWheelAdapter2 = new NumericWheelAdapter(1, 29, "%02d"); 
	    		days.setAdapter(numericWheelAdapter2);
	    	} 
	    	else
	    	{ 
	    		numericWheelAdapter2 = new NumericWheelAdapter(1, 28, "%02d"); 
	    		days.setAdapter(numericWheelAdapter2);
	    	} 
	    	break;
        case 4:
        case 6:
        case 9:
        case 11:
        	numericWheelAdapter2 = new NumericWheelAdapter(1, 30, "%02d"); 
        	days.setAdapter(numericWheelAdapter2);
        	break;
        default:
        	break;
		}
	}
	
	public interface OnDateSetListener{
	    /**
		 * Date set callback
		 */
        void onDateSet(String yearStr, String monthStr, String dayOfMonth,String hourStr, String minStr, String setTime);
        /**
		 * Dismiss callback
		 */
        void onDismiss(DialogInterface dialog);
	}
	
	private String convert(int time){
		// Pads values below 10 with one leading zero, so 5 becomes "05" and 12 stays "12".
		String mTime = "" + (time > 9 ? time : "0" + time);
		return mTime;
	}
	
	
}
