/*
 * Shows exams as timed blocks in a WeekView calendar. onCreate creates the empty events list and
 * registers a month listener before it starts the ExamsGet request. The listener filters that
 * shared list on every month change, so it returns nothing until the response arrives. On success,
 * each exam becomes a four-hour event parsed from its appearance date and colored by exam type,
 * and notifyDatasetChanged makes the view ask for its months again.
 */
package com.ralrovex.turkishhome;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrovex.turkishhome.BackEnd.ApiSelect;
import com.ralrovex.turkishhome.BackEnd.RequestListenerList;
import com.ralrovex.turkishhome.Models.Exam;
import com.alamkanak.weekview.MonthLoader;
import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ExamsCalendar extends AppCompatActivity {

    WeekView mWeekView;
    ApiSelect apiSelect=new ApiSelect();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exams_calendar);
        mWeekView = findViewById(R.id.weekView);
        // Has to be set before the listener is registered, because onMonthChange iterates this
        // list and would throw on null.
        events=new ArrayList<>();

        // The week view has infinite scrolling horizontally. We have to provide the events of a
        // month every time the month changes on the week view.
        MonthLoader.MonthChangeListener mMonthChangeListener = new MonthLoader.MonthChangeListener() {
            @Override
            public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
                Log.d("here","herex");
                List<WeekViewEvent> matchedEvents = new ArrayList<WeekViewEvent>();
                for (WeekViewEvent event : events) {
                    if (eventMatches(event, newYear, newMonth)) {
                        matchedEvents.add(event);
                    }
                }
                return matchedEvents;
            }
        };

        mWeekView.setMonthChangeListener(mMonthChangeListener);

        apiSelect.ExamsGet(this, new RequestListenerList() {
            @Override
            public void onSuccess(List<?> items2) {
                final List<Exam> items = (List<Exam>) items2;

                for(int i=0;i<items.size();i++)
                {
                    Calendar startTime = Calendar.getInstance();
                    Log.d("herexx",items.get(i).apperanceDate);
                    // The fixed offsets assume a yyyy-MM-ddTHH:mm prefix: year at 0-4, month at
                    // 5-7, day at 8-10, hour at 11-13, minute at 14-16. A shorter string or a
                    // non-digit there throws out of this callback.
                    int year=Integer.parseInt(items.get(i).apperanceDate.substring(0,4));
                    Log.d("herexx",items.get(i).apperanceDate.substring(5,7));
                    int month=Integer.parseInt(items.get(i).apperanceDate.substring(5,7));
                    int day=Integer.parseInt(items.get(i).apperanceDate.substring(8,10));
                    int hour=Integer.parseInt(items.get(i).apperanceDate.substring(11,13));
                    int minute=Integer.parseInt(items.get(i).apperanceDate.substring(14,16));
                    // Calendar months are 0-based, so a parsed month of 3 becomes 2. Seconds and
                    // milliseconds keep the values from getInstance.
                    startTime.set(year,month - 1, day, hour, minute);
                    Calendar endTime = (Calendar) startTime.clone();
                    // Every event lasts 240 minutes, so one starting at 22:00 ends at 02:00 the
                    // next day.
                    endTime.add(Calendar.MINUTE, 240);
                    Log.d("here",startTime.getTime().toString());
                    Log.d("here",endTime.getTime().toString());
                    // The title stacks the name, the level name and an Arabic end-time label.
                    // endDate has its T replaced by a space and is cut to 16 characters, which
                    // keeps the date, hours and minutes.
                    WeekViewEvent event = new WeekViewEvent(items.get(i).Id, items.get(i).name+"\n"+items.get(i).levelName+"\n"+"نهاية الاختبار : "+items.get(i).endDate.replace("T"," ").substring(0,16), startTime, endTime);

                    try{
                        // Type 0 gets the accent color and any other type gets the primary color;
                        // if anything in this block throws, the event gets the accent color plus
                        // an Arabic location label.
                        if(items.get(i).examType==0)

                        {
                            event.setColor(getResources().getColor(R.color.colorAccent));
                        }
                        else{

                            event.setColor(getResources().getColor(R.color.colorPrimary));
                        }
                    }
                    catch (Exception e){
                        event.setColor(getResources().getColor(R.color.colorAccent));
                        event.setLocation("تم الحجز");
                    }

                    events.add(event);

                    Log.d("herexxx",""+items.size());
                }
                mWeekView.notifyDatasetChanged();

                SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd");
                for(int i=0;i<events.size();i++)
                {                  String date2=fmt.format(events.get(i).getStartTime().getTime());
                    if(date2.equals(fmt.format(mWeekView.getFirstVisibleDay().getTime())))
                    {

                    }
                }

            }
        });

    }


    List<WeekViewEvent> events ;

    /**
     * month is 1-based and is compared against the 0-based Calendar.MONTH. An event is kept when
     * either its start or its end lies in that year and month, so one that crosses midnight at the
     * end of a month appears in both months.
     */
    private boolean eventMatches(WeekViewEvent event, int year, int month) {
        return (event.getStartTime().get(Calendar.YEAR) == year && event.getStartTime().get(Calendar.MONTH) == month - 1) || (event.getEndTime().get(Calendar.YEAR) == year && event.getEndTime().get(Calendar.MONTH) == month - 1);
    }
}
