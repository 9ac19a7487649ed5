/*
 * Shows a month calendar of period records, where each record is a start date plus a duration in
 * days, and lets the user mark or clear a period's start and end on the selected day. Two
 * check-box pairs (start and end) drive changeRadios and changeEndRadios, which read the selected
 * day's state from PeriodCalendarUtil and insert, move, shorten or delete records in the
 * repository. After every change, refreshMonthData rebuilds the scheme map for the shown month and
 * the month before it, and hands it to the calendar view. Selecting a day maps its scheme to the
 * check boxes, and days after today switch the page to a read-only hint panel. PeriodCalendarUtil
 * is initialised in initData with the same user settings and repository, so initData must run
 * before any refresh.
 */
package com.milarex.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.aev.wdoh.core.view.adsortbent.ParentRecyclerView;
import com.milarex.app.MainActivity;
import com.milarex.app.R;
import com.milarex.app.advert.ExpressAdHelper;
import com.milarex.app.base.BaseFragment;
import com.milarex.app.bean.MenstrualBean;
import com.milarex.app.bean.UserMenstrualBean;
import com.milarex.app.db.MenstrualRepository;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.util.PeriodCalendarUtil;
import com.milarex.app.view.adsortbent.BaseRecyclerAdapter;
import com.haibin.calendarview.CalendarView;
import com.uis.groupadapter.GroupAdapter;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * Static, so it is shared by every instance of this fragment; it holds the pending-day count
     * that loadMonthDates reads back from PeriodCalendarUtil, and it is passed to the next refresh
     * from loadData or onMonthChange.
     */
    private static int selectedDay;
    ParentRecyclerView parentRecyclerView;
    RelativeLayout actionBarRL;
    TextView goTodayTV;
    TextView titleTV;
    RelativeLayout relativeLayout2;
    RelativeLayout relativeLayout1;
    CalendarView calendarView;
    LinearLayout canLL;
    TextView canTV;
    LinearLayout editLL;
    RelativeLayout advContent;
    MenstrualRepository menstrualStore;
    UserMenstrualBean userMenstrual;
    int todayYear, todayMonth, todayDay;
    /**
     * Keyed by each built day's toString(); entries from earlier months stay in the map and a
     * later put for the same day replaces the old one, so the whole map is handed to setSchemeDate
     * each time.
     */
    Map<String, com.haibin.calendarview.Calendar> calendarDates = new HashMap<>();

    private List<View> pageViews;

    /**
     * Each list is indexed by the mapping in updateRadios: selection 0 checks the box at index 1,
     * and any other selection checks index 0.
     */
    List<CheckBox> startRadios;
    List<CheckBox> endRadios;
    /**
     * 1 means the selected day is marked as a start or an end, 0 means it is not; changeRadios and
     * changeEndRadios compare a box's tag with these to detect a repeat click.
     */
    int startSelection = 0;
    int endSelection = 0;
    /**
     * Counts plain-day selections in onCalendarSelect; the first two leave the check boxes as they
     * are, and it is never reset in this class.
     */
    int otherClickCount = 0;
    /**
     * True while the selected day is today or earlier; it decides whether onCalendarSelect writes
     * a hint into canTV.
     */
    boolean editMode = true;


    /**
     * A negative argument leaves that pair untouched, so callers can update one pair only, as in
     * updateRadios(-1, 0). Each pair is cleared first, so exactly one box of the pair ends up
     * checked.
     */
    private void updateRadios(int newStartSelection, int newEndSelection) {
        if (newStartSelection >= 0) {
            this.startSelection = newStartSelection;
            com.bumptech.glide.load.LoadUtils.uncheckAll(startRadios);
            // For example selection 0 checks startRadios.get(1), and selection 1 checks
            // startRadios.get(0).
            CheckBox checkBox = startRadios.get(newStartSelection == 0 ? 1 : 0);
            checkBox.setChecked(true);
        }
        if (newEndSelection >= 0) {
            this.endSelection = newEndSelection;
            com.bumptech.glide.load.LoadUtils.uncheckAll(endRadios);
            CheckBox checkBox = endRadios.get(newEndSelection == 0 ? 1 : 0);
            checkBox.setChecked(true);
        }
    }

    /**
     * Builds one scheme day per date of the month, with the pending-day count set in
     * PeriodCalendarUtil while they are built, then stores the count left in the utility into
     * selectedDay and resets it to 0 so later builds start clean.
     */
    private void loadMonthDates(
            int year,
            int month,
            int pendingDay
    ) {
        /**
         * 设置将要生成的pendingDay
         */
        PeriodCalendarUtil.setPendingDays(pendingDay);
        //1,2,3,4,5,6,7,8,9,10
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 1).toString(), PeriodCalendarUtil.buildDay(year, month, 1));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 2).toString(), PeriodCalendarUtil.buildDay(year, month, 2));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 3).toString(), PeriodCalendarUtil.buildDay(year, month, 3));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 4).toString(), PeriodCalendarUtil.buildDay(year, month, 4));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 5).toString(), PeriodCalendarUtil.buildDay(year, month, 5));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 6).toString(), PeriodCalendarUtil.buildDay(year, month, 6));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 7).toString(), PeriodCalendarUtil.buildDay(year, month, 7));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 8).toString(), PeriodCalendarUtil.buildDay(year, month, 8));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 9).toString(), PeriodCalendarUtil.buildDay(year, month, 9));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 10).toString(), PeriodCalendarUtil.buildDay(year, month, 10));
        //11,12,13,14,15,16,17,18,19,20
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 11).toString(), PeriodCalendarUtil.buildDay(year, month, 11));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 12).toString(), PeriodCalendarUtil.buildDay(year, month, 12));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 13).toString(), PeriodCalendarUtil.buildDay(year, month, 13));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 14).toString(), PeriodCalendarUtil.buildDay(year, month, 14));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 15).toString(), PeriodCalendarUtil.buildDay(year, month, 15));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 16).toString(), PeriodCalendarUtil.buildDay(year, month, 16));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 17).toString(), PeriodCalendarUtil.buildDay(year, month, 17));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 18).toString(), PeriodCalendarUtil.buildDay(year, month, 18));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 19).toString(), PeriodCalendarUtil.buildDay(year, month, 19));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 20).toString(), PeriodCalendarUtil.buildDay(year, month, 20));
        //21,22,23,24,25,26,27,28
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 21).toString(), PeriodCalendarUtil.buildDay(year, month, 21));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 22).toString(), PeriodCalendarUtil.buildDay(year, month, 22));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 23).toString(), PeriodCalendarUtil.buildDay(year, month, 23));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 24).toString(), PeriodCalendarUtil.buildDay(year, month, 24));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 25).toString(), PeriodCalendarUtil.buildDay(year, month, 25));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 26).toString(), PeriodCalendarUtil.buildDay(year, month, 26));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 27).toString(), PeriodCalendarUtil.buildDay(year, month, 27));
        calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 28).toString(), PeriodCalendarUtil.buildDay(year, month, 28));
        // Days 29 to 31 depend on the month: January and the months in the next list get 31,
        // February gets 29 only in a leap year, and every other month (4, 6, 9, 11) gets 30.
        if (month == 1) {
            calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 29).toString(), PeriodCalendarUtil.buildDay(year, month, 29));
            calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 30).toString(), PeriodCalendarUtil.buildDay(year, month, 30));
            calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 31).toString(), PeriodCalendarUtil.buildDay(year, month, 31));

        } else if (month == 2) {
            // Gregorian leap-year test: 2024 and 2000 pass, 1900 fails because it is divisible by
            // 100 and not by 400.
            if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
                calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 29).toString(), PeriodCalendarUtil.buildDay(year, month, 29));
            }
        } else if (month == 3 || month == 5 || month == 10 || month == 12 || month == 7 || month == 8) {
            calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 29).toString(), PeriodCalendarUtil.buildDay(year, month, 29));
            calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 30).toString(), PeriodCalendarUtil.buildDay(year, month, 30));
            calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 31).toString(), PeriodCalendarUtil.buildDay(year, month, 31));
        } else {
            calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 29).toString(), PeriodCalendarUtil.buildDay(year, month, 29));
            calendarDates.put(PeriodCalendarUtil.buildDay(year, month, 30).toString(), PeriodCalendarUtil.buildDay(year, month, 30));
        }

        selectedDay = PeriodCalendarUtil.getPendingDays();
        PeriodCalendarUtil.setPendingDays(0);
        // The map passed here also holds the other months built earlier, so schemes loaded for the
        // previous month stay visible.
        calendarView.setSchemeDate(calendarDates);
    }

    /**
     * Handles a click on an end check box, where the box's tag holds 1 to mark the selected day as
     * a period end and 0 to clear it. A repeat click on the current choice only shows a toast and
     * re-checks the box, because the click has already toggled it off. Every path that changes the
     * repository ends in refreshMonthData, which redraws the month.
     */
    void changeEndRadios(CheckBox view) {

        int option = Integer.parseInt(view.getTag().toString());
        if (endSelection == option) {
            if (option == 1) {
                CommonUtils.showToast(getStr(R.string.error_course_not_exist));
            } else {
                if (startSelection == 1) {
                    CommonUtils.showToast(getStr(R.string.err_start_end_data));
                } else {
                    CommonUtils.showToast(getStr(R.string.please_fill_end_date_first));
                }
            }
            view.setChecked(true);
            return;
        }
        //更新按钮
        updateRadios(-1, option);

        com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
        Date currentSelect = PeriodCalendarUtil.dayToDate(calendar);
        String currentState = PeriodCalendarUtil.stateOfDateWithPeriod(currentSelect);
        // Marking an end also forces the start pair to 0, since a day cannot be both in this UI.
        if (option == 1) {
            updateRadios(0, -1);
            switch (currentState) {
                // The selected day is already an end, so nothing is written.
                case "periodEnd":
                    CommonUtils.showToast(getStr(R.string.error_course_not_exist));
                    return;

                default:
                    Date periodStart = PeriodCalendarUtil.findPeriodStart(currentSelect);
                    // A start on the 3rd and a selection on the 15th gives 12, which is over the
                    // 10-day limit and is refused.
                    int newDuration = PeriodCalendarUtil.daysBetween(periodStart, currentSelect);
                    // Before refusing, the end pair is put back to 0 to undo the optimistic update
                    // made above.
                    if (newDuration > 10) {
                        CommonUtils.showToast(getStr(R.string.err_period_too_long));
                        updateRadios(-1, 0);
                        return;
                    }

                    // The stored duration counts both ends, so a start on the 3rd and an end on
                    // the 8th gives daysBetween 5 and a duration of 6. A record with duration 0 is
                    // treated as absent and a new one is inserted instead.
                    MenstrualBean exist = menstrualStore.findByDate(periodStart);
                    if (exist != null && exist.getDruation() != 0) {
                        menstrualStore.updateDuration(exist.getStartDate(), PeriodCalendarUtil.daysBetween(exist.getStartDate(), currentSelect) + 1);
                    } else {
                        exist = new MenstrualBean(periodStart);
                        exist.setDruation(PeriodCalendarUtil.daysBetween(periodStart, currentSelect) + 1);
                        menstrualStore.insert(exist);
                    }

                    break;
            }
        } else {
            // Clearing an end is only accepted when the selected day is currently a period end;
            // any other state shows a toast and returns without refreshing.
            switch (currentState) {
                case "periodEnd":
                    Date periodStart = PeriodCalendarUtil.findPeriodStart(currentSelect);
                    MenstrualBean exist = menstrualStore.findByDate(periodStart);
                    if (exist != null && exist.getDruation() != 0) {
                        menstrualStore.updateDuration(exist.getStartDate(), exist.getDruation());
                    } else {
                        exist = new MenstrualBean(periodStart);
                        exist.setDruation(PeriodCalendarUtil.daysBetween(periodStart, currentSelect) + 1);
                        menstrualStore.insert(exist);
                    }

                    // Looks for the nearest record with an offset of -12 days from the selected
                    // day and, when it has a non-zero duration, sets that record back to the
                    // user's default duration from userMenstrual.
                    Date currentSelectDate = PeriodCalendarUtil.dayToDate(calendarView.getSelectedCalendar());
                    MenstrualBean nearMenstrual = menstrualStore.findNearest(currentSelectDate, -12);
                    if (nearMenstrual != null && nearMenstrual.getDruation() != 0) {
                        menstrualStore.updateDuration(nearMenstrual.getStartDate(), userMenstrual.getDurationDays());
                    }
                    break;

                default:
                    CommonUtils.showToast(getStr(R.string.err_start_end_data));
                    return;
            }
        }
        // Redraws with a pending count of 0, so selectedDay becomes whatever the utility reports
        // after this build.
        refreshMonthData(calendar.getYear(), calendar.getMonth(), 0);
    }

    /**
     * Handles a click on a start check box, where the box's tag holds 1 to mark the selected day
     * as a period start and 0 to clear it. A repeat click shows a toast and re-checks the box
     * instead of changing data.
     */
    void changeRadios(final CheckBox view) {
        int option = Integer.parseInt(view.getTag().toString());
        if (startSelection == option) {
            if (option == 1) {
                Toast.makeText(getContext(), getStr(R.string.hint_start_clicked), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), getStr(R.string.course_exist), Toast.LENGTH_SHORT).show();
            }

            view.setChecked(true);
            return;
        }
        updateRadios(option, -1);

        com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
        Date currentSelect = PeriodCalendarUtil.dayToDate(calendar);

        // Records found with an offset of -10 days (before) and +8 days (after) from the selected
        // day decide how a new start is placed.
        RealmResults<MenstrualBean> menstrualBeanBefore = menstrualStore.findInRange(currentSelect, -10);
        RealmResults<MenstrualBean> menstrualBeanAfter = menstrualStore.findInRange(currentSelect, 8);

        if (option == 1) {
            //flag clicked
            updateRadios(-1, 0);
            // A record a few days ahead is moved so that it starts on the selected day, instead of
            // adding a second record.
            if (menstrualBeanAfter != null && menstrualBeanAfter.size() > 0) {
                MenstrualBean next = menstrualBeanAfter.first();
                menstrualStore.updateStartDate(menstrualBeanAfter.first().getStartDate(), currentSelect);
            } else if (menstrualBeanBefore != null && menstrualBeanBefore.size() > 0) {
                Toast.makeText(getActivity(), getStr(R.string.err_period_rang), Toast.LENGTH_SHORT).show();
                updateRadios(0, -1);
                return;
            } else {
                MenstrualBean bean = new MenstrualBean(currentSelect);
                bean.setDruation(userMenstrual.getDurationDays());
                menstrualStore.insert(bean);
            }
        } else {

            // Clearing a start is only accepted when the selected day's state is periodStart;
            // otherwise a toast is shown and the start pair is set back to 1.
            String dateState = PeriodCalendarUtil.stateOfDate(currentSelect);
            switch (dateState) {
                case "periodStart":
                    MenstrualBean bean = menstrualStore.findByDate(currentSelect);
                    // After deleting, the state is read again, because another record may still
                    // cover this day.
                    if (bean != null && bean.getDruation() != 0) {
                        menstrualStore.deleteByDate(currentSelect);
                        dateState = PeriodCalendarUtil.stateOfDate(currentSelect);
                    }
                    break;
                default:
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.err_delete_chosen_end), Toast.LENGTH_SHORT).show();
                    updateRadios(1, -1);
                    return;
            }

            // 未删除记录时dateState仍为periodStart，同样插入下一天的记录
            switch (dateState) {
                case "periodStart":
                case "period":
                case "periodEnd":
                    // For example a cleared start on 14 March makes a new record starting on 15
                    // March with the default duration.
                    Calendar flagCalendar = Calendar.getInstance();
                    flagCalendar.setTime(currentSelect);
                    flagCalendar.add(Calendar.DATE, 1);
                    Date newFlagDay = PeriodCalendarUtil.calendarToDate(flagCalendar);
                    MenstrualBean newBean = new MenstrualBean(newFlagDay);
                    newBean.setDruation(userMenstrual.getDurationDays());
                    menstrualStore.insert(newBean);
                    break;
                default:
                    break;
            }
        }

        refreshMonthData(calendar.getYear(), calendar.getMonth(), 0);
    }


    /**
     * Sets the title to the current month, scrolls to today and builds schemes for this month and
     * the previous one with the stored selectedDay. An ad preload is requested only when
     * CommonUtils reports ad state 1.
     */
    @Override
    protected void loadData() {
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();

        titleTV.setText(String.format(getActivity().getResources().getString(R.string.monthFormatStr), year, month));
        calendarView.scrollToCurrent();
        refreshMonthData(year, month, selectedDay);
        calendarView.update();
        String state = "loadAdv() state:" + CommonUtils.getAdState(getContext());

        if (CommonUtils.getAdState(getContext()) == 1) {
            ExpressAdHelper.getInstance(getActivity()).preload(0, 1, screenWidth, new CalendarAdCallback(this));
        }
    }

    /**
     * Takes the user settings and repository from MainActivity, so this fragment must be hosted by
     * MainActivity, and shares them with PeriodCalendarUtil before any month is built.
     */
    @Override
    protected void initData() {
        super.initData();
        userMenstrual = ((MainActivity) getActivity()).getUserMenstrual();
        menstrualStore = ((MainActivity) getActivity()).getRealmHelper();
        PeriodCalendarUtil.init(userMenstrual, menstrualStore);
        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months of the calendar
        // view used in updateToday.
        todayMonth = calendar.get(Calendar.MONTH) + 1;
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Sizes the action bar to the status bar height plus one unit, and places the title and the
     * go-to-today text below the status bar. It also registers this fragment for day and month
     * events and puts the single bound page into the parent recycler.
     */
    @Override
    protected void applyLayoutParams() {

        LinearLayout.LayoutParams actionBarParams = new LinearLayout.LayoutParams(screenWidth, statusBarHeight + unit);
        actionBarRL.setLayoutParams(actionBarParams);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(screenWidth, unit);
        textParams.setMargins(0, statusBarHeight, 0, 0);
        goTodayTV.setLayoutParams(textParams);
        titleTV.setLayoutParams(textParams);

        // The height is 1.5 times the title bar in integer
        // pixels, for example 96 gives 144. Both layouts share this one params object.
        LinearLayout.LayoutParams optParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, unit * 3 / 2);
        relativeLayout1.setLayoutParams(optParams);
        relativeLayout2.setLayoutParams(optParams);

        // Listeners are set here and not in initData, so no callback can reach refreshMonthData
        // before initData has set the repository.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);

        GroupAdapter adapter = new BaseRecyclerAdapter(pageViews);
        adapter.initGroup(10);
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        parentRecyclerView.setAdapter(adapter);
        parentRecyclerView.setEnableConflict(true);
        parentRecyclerView.setEnableParentChain(false);
        parentRecyclerView.setEnableChildChain(true);
    }

    @Nullable
    @Override
    public View onCreateView(  @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar_parent, container, false);
        parentRecyclerView = (ParentRecyclerView) findView(rootView, R.id.parentRecyclerView);
        // The calendar page is inflated on its own, bound, and then given to the recycler adapter
        // as its only page. initData, applyLayoutParams and loadData must run in this order, because
        // each one uses fields that the previous one sets.
        View pageView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, pageView);
        pageViews = new ArrayList<>();
        pageViews.add(pageView);
        initData();
        applyLayoutParams();
        loadData();
        return rootView;
    }

    /**
     * Rebuilds the schemes when the fragment is shown again, because records may have changed
     * while it was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            com.haibin.calendarview.Calendar calendar = calendarView.getSelectedCalendar();
            refreshMonthData(calendar.getYear(), calendar.getMonth(), 0);
            calendarView.update();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    /**
     * Only the go-to-today text is handled; other views fall through the switch and do nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.go_today_tv:
                calendarView.scrollToCurrent();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
        CommonUtils.showToast(getStr(R.string.calendar_out_of_range));
    }

    /**
     * Maps the selected day's scheme to the check boxes, with start and end each set to 1 or 0,
     * and in read-only mode writes a matching hint into canTV. updateToday runs first, so editMode
     * is already correct for this day when the hints are chosen.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        updateToday(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if ("period".equals(calendar.getScheme())) {
            updateRadios(1, 0);
            if (!editMode) {
                canTV.setText(getStr(R.string.period_can_click));
            }
        } else if ("periodStart".equals(calendar.getScheme())) {
            updateRadios(1, 0);
            if (!editMode) {
                canTV.setText(getStr(R.string.period_start_can_click));
            }
        } else if ("periodEnd".equals(calendar.getScheme())) {
            // Only a period-end day sets both pairs to 1.
            updateRadios(1, 1);
            if (!editMode) {
                canTV.setText(getStr(R.string.period_end_can_click));
            }
        } else if ("ovulation".equals(calendar.getScheme())) {
            updateRadios(0, 0);
            if (!editMode) {
                canTV.setText(getStr(R.string.yunluan_can_click));
            }
        } else if ("yiyun".equals(calendar.getScheme())) {
            updateRadios(0, 0);
            if (!editMode) {
                canTV.setText(getStr(R.string.yunqi_can_click));
            }
        } else {
            // The first two plain-day selections keep the current check boxes; from the third on
            // they are reset to 0 and 0.
            if (otherClickCount < 2) {
                otherClickCount++;
            } else {
                updateRadios(0, 0);
                if (!editMode) {
                    canTV.setText(getStr(R.string.normal_can_click));
                }
            }
        }

    }

    /**
     * Builds the previous month before the given one, so days shown from the previous month also
     * carry schemes.
     */
    private void refreshMonthData(int year, int month, int pendingDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        // Adding -1 month crosses the year boundary, so year 2024 month 1 first becomes 2023 month
        // 12.
        c.add(Calendar.MONTH, -1);
        loadMonthDates(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, pendingDays);
        loadMonthDates(year, month, pendingDays);
    }


    /**
     * Uses the day of the currently selected calendar entry to decide edit mode and the
     * go-to-today text for the new month.
     */
    @Override
    public void onMonthChange(int year, int month) {
        refreshMonthData(year, month, selectedDay);
        titleTV.setText(getStr(R.string.monthFormatStr, new Object[]{year, month}));
        updateToday(year, month, calendarView.getSelectedCalendar().getDay());
    }

    /**
     * Edit mode is switched off only when the given date is after today. For example, with today
     * at 2024-05-10, the date 2024-05-11 passes all three checks (same year, same month, 10 < 11)
     * and becomes read-only, while 2024-05-10 stays editable.
     */
    public void updateToday(int nowYear, int nowMonth, int nowDay) {
        // 今天之后的日期不可编辑
        if (todayYear <= nowYear
                && (todayYear != nowYear || todayMonth <= nowMonth)
                && (todayYear != nowYear || todayMonth != nowMonth || todayDay < nowDay)) {
            setEditMode(false);
        } else {
            setEditMode(true);
        }

        // The go-to-today text is hidden only when the given date is exactly today.
        if (nowYear == todayYear && nowMonth == todayMonth && nowDay == todayDay) {
            goTodayTV.setVisibility(View.GONE);
        } else {
            goTodayTV.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the edit panel with the check boxes, or the read-only hint panel, never both.
     */
    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        if (isEditMode) {
            editLL.setVisibility(View.VISIBLE);
            canLL.setVisibility(View.GONE);
        } else {
            editLL.setVisibility(View.GONE);
            canLL.setVisibility(View.VISIBLE);
        }
    }
}
