/*
 * Holds the month, calendar week, activity count and button flag for one date row of an activity
 * list, and builds the count and week labels from string resources of a BaseActivity passed in
 * through updateContext.
 */
package pelvitia.o_app_yeast.viewModels;

import androidx.databinding.BaseObservable;

import pelvitia.o_app_yeast.R;
import pelvitia.o_app_yeast.activities.BaseActivity;

public class ListItemActivityDateViewModel extends BaseObservable {
    private final String activityCount;
    private final String month;
    private final String calendarWeek;
    private final boolean isBtn;
    private BaseActivity context;

    public ListItemActivityDateViewModel(String month, String calendarWeek, String activityCount, boolean isBtn) {
        this.activityCount = activityCount;
        this.month = month;
        this.calendarWeek = calendarWeek;
        this.isBtn = isBtn;
    }

    /**
     * Must be called before getActivityCount or getCalendarWeek, because both read resources
     * through this context and fail while it is null.
     */
    public void updateContext(BaseActivity context) {
        this.context = context;
    }

    public String getActivityCount() {
        // Picks the singular resource only when the count string is exactly "1": "1" gives the
        // analysis string, while "0", "2" or "12" give the analyzes string after the number.
        return String.format("%s %s", activityCount, "1".equals(activityCount)
                ? context.getString(R.string.analysis)
                : context.getString(R.string.analyzes));
    }

    public String getMonth() {
        return month;
    }

    public String getCalendarWeek() {
        return String.format("%s %s", context.getString(R.string.calendarweek), calendarWeek);
    }

    public boolean getIsBtn() {
        return isBtn;
    }

}
