/*
 * Drives the home tab. Its header shows where today falls in the cycle and lets the user mark a
 * period as started or ended, and below it sits a paged list of articles fetched from a server.
 * initData takes the user settings and the record store from MainActivity and passes both to
 * PeriodCalendarUtil. refreshCycleView then fills the header texts through that helper, ticks one
 * of the two radios and stores the phase in cyclePhase. changeRadios reads that phase to decide
 * how a radio tap edits the stored records, then redraws. The list pages through pageNum: pull to
 * refresh resets it to 1, load more advances it, and dataSuccess replaces or appends accordingly.
 */
package com.milarex.app.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarex.app.MainActivity;
import com.milarex.app.R;
import com.milarex.app.activity.H5Activity;
import com.milarex.app.adapter.NewDataAdapter;
import com.milarex.app.advert.ExpressAdHelper;
import com.milarex.app.base.BaseFragment;
import com.milarex.app.bean.MenstrualBean;
import com.milarex.app.bean.NewDataBean;
import com.milarex.app.bean.UserMenstrualBean;
import com.milarex.app.callback.ResponseCallback;
import com.milarex.app.db.MenstrualRepository;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.util.PeriodCalendarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment implements com.scwang.smartrefresh.layout.listener.OnRefreshListener,
    com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

  NewDataAdapter adapter;
  List<NewDataBean> dataList;
  UserMenstrualBean userMenstrual;
  MenstrualRepository menstrualStore;

  private View emptyView;
  /**
   * Static, so the count is shared by every HomeFragment instance. initData and refreshCycleView
   * both refresh it from findAll(), and only refreshCycleView reads it, to detect an empty store.
   */
  private static int recordCount;
  // 1: first day of the period, 2: during the period, 3: last day of the period, 0: any other day
  private int cyclePhase = 0;

  LinearLayout top1LL;
  RelativeLayout top2RL;
  LinearLayout top3LL;

  SmartRefreshLayout refreshLayout;
  RelativeLayout actionBarRL;
  TextView nextDaysTV;
  TextView nextDateTV;
  TextView nowInfoTV;
  RecyclerView recyclerView;
  FrameLayout moveTop;
  TextView textTV;
  List<CheckBox> radios;

  /**
   * Built with this fragment so responses can reach it; loadNewData passes this same instance for
   * every page request.
   */
  private ResponseCallback dataCallback = new HomeDataCallback(this);
  /**
   * Page to request, starting at 1. onRefresh resets it, onLoadMore increments it before fetching,
   * and dataSuccess replaces the list only while it is 1.
   */
  int pageNum = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  /**
   * Handles taps on the home_move_top button: it jumps straight to the first item before the
   * smooth scroll, then hides the button.
   */
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.home_move_top) {
      this.recyclerView.scrollToPosition(0);
      this.recyclerView.smoothScrollToPosition(0);
      this.moveTop.setVisibility(View.GONE);
    }
  }

  @Override
  protected View getScrollView() {
    return this.moveTop;
  }

  /**
   * Edits the stored records after a tap on one of the two radios. The tapped CheckBox's tag gives
   * the answer (1 matches the first radio, as in selectRadio), and cyclePhase from the last
   * refreshCycleView gives the context, so that method must have run first. Branches that change
   * the store redraw the header and re-tick the tapped radio. Branches that refuse the answer show
   * a toast and return without touching the store.
   */
  void changeRadios(CheckBox v) {
    int flag = Integer.parseInt((String) v.getTag());
    Date today = PeriodCalendarUtil.calendarToDate(Calendar.getInstance());
    // Both lookups run before the phase is known: only the default branch uses nearestMen, and
    // only phases 2 and 3 use startDate.
    MenstrualBean nearestMen = this.menstrualStore.findNearest(today, 8);
    Date startDate = PeriodCalendarUtil.findPeriodStart(today);
    MenstrualBean currentMen;
    switch (this.cyclePhase) {
      case 1:
        // On a first day, any answer but 1 moves the start off today. With no usable record for
        // today, a record starting tomorrow with the default length from the user settings is
        // added.
        if (flag != 1) {
          currentMen = this.menstrualStore.findByDate(today);
          if (currentMen == null || currentMen.getDruation() == 0) {
            Calendar next = Calendar.getInstance();
            next.setTime(today);
            next.add(Calendar.DATE, 1);
            currentMen = new MenstrualBean(PeriodCalendarUtil.calendarToDate(next));
            currentMen.setDruation(this.userMenstrual.getDurationDays());
            this.menstrualStore.insert(currentMen);
          } else {
            // A stored start today is removed. If today still reads as a period state afterwards,
            // a record starting tomorrow with the default length is inserted.
            this.menstrualStore.deleteByDate(today);
            switch (PeriodCalendarUtil.stateOfDate(today)) {
              case "period":
              case "periodStart":
              case "periodEnd":
                Calendar c = Calendar.getInstance();
                c.setTime(today);
                c.add(Calendar.DATE, 1);
                MenstrualBean m = new MenstrualBean(PeriodCalendarUtil.calendarToDate(c));
                m.setDruation(this.userMenstrual.getDurationDays());
                this.menstrualStore.insert(m);
                break;
              default:
                break;
            }
          }
          this.refreshCycleView();
          this.selectRadio(flag);
          return;
        } else {
          CommonUtils.showToast(this.getStr(R.string.home_start_marked));
          // A CheckBox toggles itself before its click listener runs, so it is ticked again here
          // to leave the first-day answer standing.
          v.setChecked(true);
          return;
        }
      case 2:
      case 3:
        // Within a period, answer 1 ends it today, so its length becomes the inclusive count from
        // the start through today.
        if (flag == 1) {
          currentMen = this.menstrualStore.findByDate(startDate);
          if (currentMen == null || currentMen.getDruation() == 0) {
            currentMen = new MenstrualBean(startDate);
            // The length counts both ends: a start on the 3rd with today the 7th gives 5.
            currentMen.setDruation(PeriodCalendarUtil.daysBetween(startDate, today) + 1);
            this.menstrualStore.insert(currentMen);
          } else {
            // An existing record keeps its stored start, and its length is recounted the same
            // inclusive way from that start to today.
            this.menstrualStore.updateDuration(currentMen.getStartDate(), PeriodCalendarUtil.daysBetween(currentMen.getStartDate(), today) + 1);
          }
          this.refreshCycleView();
          this.selectRadio(flag);
          return;
        } else {
          // Any other answer keeps the period going past today.
          currentMen = this.menstrualStore.findByDate(startDate);
          if (currentMen == null || currentMen.getDruation() == 0) {
            currentMen = new MenstrualBean(startDate);
            // One more than the inclusive count, so it runs through tomorrow: a start on the 3rd
            // with today the 7th gives 6, ending on the 8th.
            currentMen.setDruation(PeriodCalendarUtil.daysBetween(startDate, today) + 2);
            this.menstrualStore.insert(currentMen);
          } else {
            // An existing record grows by one day from its stored length, whatever today is: a
            // length of 5 becomes 6.
            this.menstrualStore.updateDuration(currentMen.getStartDate(), currentMen.getDruation() + 1);
          }
          this.refreshCycleView();
          this.selectRadio(flag);
          return;
        }
      default:
        // Outside a period only answer 1 is accepted; any other answer is refused and re-ticked,
        // the same as in phase 1.
        if (flag != 1) {
          CommonUtils.showToast(this.getStr(R.string.home_not_in_period));
          v.setChecked(true);
          return;
        } else if (nearestMen == null || nearestMen.getDruation() == 0) {
          currentMen = new MenstrualBean(today);
          currentMen.setDruation(this.userMenstrual.getDurationDays());
          this.menstrualStore.insert(currentMen);
        } else {
          this.menstrualStore.updateStartDate(nearestMen.getStartDate(), today);
        }
    }
    this.refreshCycleView();
    this.selectRadio(flag);
  }

  @Override
  protected void initData() {
    super.initData();
    // Casts the host, so this fragment needs MainActivity. The settings and the store must be set
    // here before refreshCycleView or changeRadios runs.
    this.userMenstrual = ((MainActivity)this.getActivity()).getUserMenstrual();
    this.menstrualStore = ((MainActivity)this.getActivity()).getRealmHelper();
    List<MenstrualBean> menList = this.menstrualStore.findAll();
    recordCount = menList.size();
    // Later PeriodCalendarUtil calls in this class pass neither the settings nor the store, so
    // they rely on this init.
    PeriodCalendarUtil.init(this.userMenstrual, this.menstrualStore);
  }

  @Override
  protected void loadData() {
    // dataList is still null here when no page has arrived yet; dataSuccess supplies the items
    // later through setNewData or addData.
    adapter = new NewDataAdapter(getActivity(), R.layout.item_new_data, this.dataList);
    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    adapter.isFirstOnly(true);
    adapter.setOnItemChildClickListener(this);
    // The adapter's own load-more is switched off. Paging goes through refreshLayout's onLoadMore,
    // which dataSuccess enables after the first page.
    adapter.disableLoadMoreIfNotFullPage(this.recyclerView);
    adapter.setEnableLoadMore(false);
    adapter.setHeaderAndEmpty(true);
    // emptyView is created in applyLayoutParams, so that method must run before this one.
    adapter.setEmptyView(emptyView);
    // A grid with one span lays items out in a single column. Whichever of this and the
    // LinearLayoutManager set in applyLayoutParams runs last is the one in effect.
    this.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
    recyclerView.setAdapter(adapter);
    this.loadNewData();
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // The clicked position indexes dataList directly.
    NewDataBean dataBean = this.dataList.get(position);
    Intent intent = new Intent(this.getActivity(), H5Activity.class);
    intent.putExtra("url", dataBean.getUrl());
    intent.putExtra("title", dataBean.getTitle());
    intent.putExtra("fullScreen", false);
    startActivity(intent);
  }

  @Override
  protected void applyLayoutParams() {
    // Heights are multiples of unit plus the status bar height. With unit 40 and a 24 px status
    // bar, the action bar is 144 high and each top block is 120 high, offset 24 from the top.
    this.actionBarRL.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, this.unit * 3 + this.statusBarHeight));
    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.unit * 3);
    p.setMargins(this.unit / 2, this.statusBarHeight, this.unit, 0);
    // Aligned to the parent's left edge and placed left of home_top_two, so
    // the two blocks don't overlap.
    p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    p.addRule(RelativeLayout.LEFT_OF, R.id.home_top_two);
    this.top1LL.setLayoutParams(p);
    p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.unit * 3);
    p.setMargins(0, this.statusBarHeight, this.unit / 2, 0);
    p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    this.top2RL.setLayoutParams(p);
    this.top3LL.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, this.unit));
    this.refreshLayout.setEnableLoadMore(false);
    // The casts only pick out the SmartRefreshLayout listener interfaces this class implements.
    this.refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) this);
    this.refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) this);
    // Creates the empty view that loadData hands to the adapter, with refreshLayout as its parent.
    this.emptyView = this.createLoadingView((ViewGroup) this.refreshLayout);
    this.recyclerView.setHasFixedSize(true);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    this.initScrollView();
    // Fills the header on first display, which needs initData to have set menstrualStore and
    // initialised PeriodCalendarUtil.
    this.refreshCycleView();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // Recomputed each time the tab is shown again; nothing is redrawn while hidden. A tab restored
    // after a re-creation can be shown before its view exists; making the view refreshes it.
    if (!hidden && this.menstrualStore != null) {
      this.refreshCycleView();
    }
  }

  /**
   * Recomputes the header from the store and sets cyclePhase, which changeRadios reads on the next
   * tap.
   */
  private void refreshCycleView() {
    List<MenstrualBean> menList = this.menstrualStore.findAll();
    recordCount = menList.size();
    // Reset first so that a phase from an earlier call never survives into a state that does not
    // set one.
    cyclePhase = 0;

    // With an empty store, the header shows the prompt texts, ticks the second radio and leaves
    // the phase at 0.
    if (recordCount <= 0) {
      this.nowInfoTV.setText(this.getStr(R.string.home_no_record_info));
      this.nextDaysTV.setText(this.getStr(R.string.home_no_record_days));
      this.nextDateTV.setText("");
      this.textTV.setText(this.getStr(R.string.home_ask_start));
      this.selectRadio(0);
      return;
    }
    Calendar c = Calendar.getInstance();
    Date today = new Date();
    String stateOfDate = PeriodCalendarUtil.stateOfDateWithPeriod(today);
    int daysToNextPeriod = PeriodCalendarUtil.countDaysToNextPeriod(c);
    Date periodStart = PeriodCalendarUtil.findPeriodStart(today);
    Date periodEnd = PeriodCalendarUtil.findNextPeriodEnd(today);
    Calendar nextMen = Calendar.getInstance();
    // The next period date is today plus daysToNextPeriod + 1: a value of 4 gives 5 days ahead.
    nextMen.add(Calendar.DATE, daysToNextPeriod + 1);
    // These two texts remain only for the non-period states; the three period branches below
    // overwrite both.
    this.nextDaysTV.setText(this.getStr(R.string.home_days_to_next, new Object[]{daysToNextPeriod + 1}));
    // Calendar.MONTH counts from 0, hence the +1 for display: a date in March gives 3.
    this.nextDateTV.setText(this.getStr(R.string.home_next_date, new Object[]{nextMen.get(Calendar.MONTH) + 1, nextMen.get(Calendar.DAY_OF_MONTH)}));
    if ("period".equals(stateOfDate)) {
      this.textTV.setText(this.getStr(R.string.home_ask_end));
      this.nowInfoTV.setText(this.getStr(R.string.state_period));
      // The day number within the period: a start on the 10th with today the 12th gives day 3.
      this.nextDaysTV.setText(this.getStr(R.string.home_period_day, new Object[]{PeriodCalendarUtil.daysBetween(periodStart, today) + 1}));
      // Days left, counting today: today the 12th with the end on the 14th gives 3.
      this.nextDateTV.setText(this.getStr(R.string.home_days_to_end, new Object[]{PeriodCalendarUtil.daysBetween(today, periodEnd) + 1}));
      // Mid-period the second radio is ticked, and phase 2 lets changeRadios end or extend the
      // period.
      this.selectRadio(0);
      cyclePhase = 2;
    } else if ("periodStart".equals(stateOfDate)) {
      this.textTV.setText(this.getStr(R.string.home_ask_start));
      this.nowInfoTV.setText(this.getStr(R.string.state_period));
      this.nextDaysTV.setText(this.getStr(R.string.home_period_day, new Object[]{1}));
      this.nextDateTV.setText(this.getStr(R.string.home_days_to_end, new Object[]{PeriodCalendarUtil.daysBetween(today, periodEnd) + 1}));
      // On the first day the first radio is ticked, and phase 1 lets changeRadios move the start
      // away from today.
      this.selectRadio(1);
      cyclePhase = 1;
    } else if ("periodEnd".equals(stateOfDate)) {
      this.textTV.setText(this.getStr(R.string.home_ask_end));
      this.nowInfoTV.setText(this.getStr(R.string.state_period));
      this.nextDaysTV.setText(this.getStr(R.string.home_period_day, new Object[]{PeriodCalendarUtil.daysBetween(periodStart, today) + 1}));
      this.nextDateTV.setText(this.getStr(R.string.home_period_last_day));
      this.selectRadio(1);
      // On the last day the first radio is ticked; changeRadios handles phase 3 the same way as
      // phase 2.
      cyclePhase = 3;
    } else if ("ovulation".equals(stateOfDate)) {
      this.textTV.setText(this.getStr(R.string.home_ask_start));
      this.nowInfoTV.setText(this.getStr(R.string.state_ovulation));
      this.selectRadio(0);
    } else if ("yiyun".equals(stateOfDate)) {
      this.textTV.setText(this.getStr(R.string.home_ask_start));
      this.nowInfoTV.setText(this.getStr(R.string.state_fertile));
      this.selectRadio(0);
    } else {
      this.textTV.setText(this.getStr(R.string.home_ask_start));
      this.nowInfoTV.setText(this.getStr(R.string.state_safe));
      this.selectRadio(0);
    }
  }

  /**
   * Requests one page of 15 items for the current pageNum, and the response goes to dataCallback.
   */
  private void loadNewData() {
    this.showLoading("", 1);
    int pageNum = this.pageNum;
    ResponseCallback callback = this.dataCallback;
    String uuid = CommonUtils.generateUuid();
    String now = CommonUtils.formatNow("yyyy-MM-dd");
    int vscode = CommonUtils.getVersionCode();
    // The token is derived from the same request type "0", version code, uuid and page number that
    // are sent, plus today's date as yyyy-MM-dd, which is not sent as a parameter itself.
    String token = CommonUtils.md5Key("0", vscode, uuid, pageNum, now);
    (new PostFormBuilder())
        .url("https://api.appservice.example/cat/api/v1/helps" + "/new/data")
        .addParams("pageNum", pageNum + "")
        .addParams("pageSize", 15 + "")
        .addParams("vscode", vscode + "")
        .addParams("rtype", "0")
        .addParams("token", token)
        .addParams("uuid", uuid)
        .build().execute(callback);
  }

  // Load more: fetches the next page.
  @Override
  public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    // Incremented before the request, so dataSuccess sees a page above 1 and appends.
    this.pageNum++;
    this.loadNewData();
  }

  // Pull to refresh: reloads the first page.
  @Override
  public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    this.pageNum = 1;
    this.showLoading("", 1);
    this.loadNewData();
  }

  // Replaces the list on the first page, appends on later pages.
  void dataSuccess(List<NewDataBean> list) {
    if (this.pageNum == 1) {
      this.dataList = list;
      this.adapter.setNewData(this.dataList);
    } else {
      this.adapter.addData(list);
    }
    // The view binding sets refreshLayout to null on unbind, so a response arriving after that
    // skips this block.
    if (this.refreshLayout != null) {
      this.refreshLayout.setEnableLoadMore(true);
      // Both spinners are closed after 1500 ms, whichever of them started the request. Load more
      // becomes available only from the first successful page on.
      this.refreshLayout.finishRefresh(1500);
      this.refreshLayout.finishLoadMore(1500);

    }
  }

  List<NewDataBean> injectAD(List<NewDataBean> data) {
    // The position is the current list size, the index just past the last item: 15 for a full
    // first page.
    int position = data.size();
    // The second argument grows by 3 per page, giving 3 on page 1 and 6 on page 2. HomeAdCallback
    // receives this fragment, the list and that position.
    ExpressAdHelper.getInstance(this.getActivity(), true).preload(1, this.pageNum * 3, this.screenWidth, new HomeAdCallback(this, data, position));
    return null;
  }

  // Checks the first radio for flag 1, the second one otherwise.
  private void selectRadio(int flag) {
    com.bumptech.glide.load.LoadUtils.uncheckAll(this.radios);
    // Index 0 is home_radio01 and index 1 is home_radio02, the order in which the view binding
    // builds radios.
    this.radios.get(flag == 1 ? 0 : 1).setChecked(true);
  }

}
