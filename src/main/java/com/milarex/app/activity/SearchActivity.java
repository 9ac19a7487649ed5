/*
 * Drives a product search screen: a text field with a suggestion overlay, hot-word and history tag
 * clouds, and a two-column grid of paged results sorted by sales or price. Tags, suggestions, the
 * search button and the keyboard's search action all lead into search(), which resets paging and
 * sort state, swaps the tag area for the result area, calls requestGoods() and stores the word
 * through SearchRepository. requestGoods() reads the shared keyword, pageNum, pageSize and
 * sortType fields, so each change to them must be made before it is called. initDataAfterViews()
 * uses the bound views and the repository created in initBaseData(), and onDestroy() closes that
 * repository.
 */
package com.milarex.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarex.app.R;
import com.milarex.app.adapter.ShopDataAdapter;
import com.milarex.app.adapter.SrchAssocAdapter;
import com.milarex.app.db.SearchRepository;
import com.milarex.app.base.BaseActivity;
import com.milarex.app.bean.SearchBean;
import com.milarex.app.bean.TaokeBean;
import com.milarex.app.util.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity
        implements View.OnFocusChangeListener,
        TextView.OnEditorActionListener,
        TextWatcher, OnLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Icons for the three sort-button states; a button's tag (0, 1 or 2) is the index
     * setSortIcon() uses, so tags must stay in that range.
     */
    private static final int[] sortIconResIds = {R.drawable.ic_arrow_drop_up_normal,R.drawable.ic_arrow_drop_up_pressed,R.drawable.ic_arrow_drop_up_checked};
    ImageView mBack;

    ImageView mSrchIcon;

    LinearLayout mSrchBarLayout;

    EditText mEditText;

    TextView mBtn;

    ScrollView tagLayout;

    TagFlowLayout hotTagFlowLayout;

    TagFlowLayout hisTagFlowLayout;

    ImageView histClean;

    FrameLayout assoLayout;

    RecyclerView assoRecyclerView;

    FrameLayout dataLayout;

    SmartRefreshLayout mRefreshLayout;

    RecyclerView mRecyclerView;

    RadioGroup sortGroup;

    RadioButton sortSales;

    RadioButton sortPrice;

    FrameLayout moveTop;

    ShopDataAdapter shopAdapter;

    TagTextAdapter hotTagAdapter;
    TagTextAdapter hisTagAdapter;

    List<String> hotWords = new ArrayList<>();
    List<String> historyWords = new ArrayList<>();
    List<String> assocWords = new ArrayList<>();
    /**
     * List handed to ShopDataAdapter; onItemChildClick() reads items from it by adapter position,
     * and search() and onTouch() clear it before new results are requested.
     */
    List<TaokeBean> goodsList;
    /**
     * Last searched word; it starts empty, so the first non-blank input always differs from it,
     * and search() sends no request when the input equals it.
     */
    private String keyword = "";
    /**
     * 1-based page requested next; reset to 1 for a new keyword or sort order, and incremented by
     * onLoadMore().
     */
    int pageNum = 1;
    private int pageSize = 30;
    //排序方式:1、2按销量,3、4按价格
    private int sortType = 2;

    private InputMethodManager inputMethodManager;

    SrchAssocAdapter assocAdapter;
    private SearchRepository searchDataManager;

    /**
     * Copies the tapped word into the field, moves the cursor to its end and runs search();
     * position indexes hotWords because the tag adapter was built on that list.
     */
    private TagFlowLayout.OnTagClickListener onHotTagClickListener = (view, position, parent) -> {
        mEditText.setText(hotWords.get(position));
        mEditText.setSelection(mEditText.getText().length());
        mEditText.clearFocus();
        search();
        return false;
    };

    private TagFlowLayout.OnTagClickListener onHisTagClickListener = (view, position, parent) -> {
        mEditText.setText(historyWords.get(position));
        mEditText.setSelection(mEditText.getText().length());
        mEditText.clearFocus();
        search();
        return false;
    };


    /**
     * Hides the overlay (which also clears the field's focus) before setting the chosen word, then
     * searches it.
     */
    private BaseQuickAdapter.OnItemChildClickListener onAssocItemClickListener = (adapter, view, i) -> {
        hideAssocPanel();
        mEditText.setText(assocWords.get(i));
        mEditText.setSelection(mEditText.getText().length());
        search();
    };

    private View emptyView;
    /**
     * Closes the repository opened in initBaseData(); the null check covers a destroy that happens
     * before it was created.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (searchDataManager != null){
            searchDataManager.close();
        }
    }

    /**
     * Handles clicks from the bound views by id; the search button and the suggestion overlay both
     * close the overlay first. Clearing history deletes every stored SearchBean, empties
     * historyWords and refreshes the tag cloud so it shows none.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:finish();break;
            case R.id.search:{
                hideAssocPanel();
                search();
                break;
            }
            case R.id.his_search:{
                if(searchDataManager != null) {
                    searchDataManager.deleteAll(SearchBean.class);
                }
                if(historyWords !=null){
                    historyWords.clear();
                }

                if(hisTagAdapter !=null){
                    hisTagAdapter.notifyDataChanged();
                }
                break;
            }
            case R.id.assoc:{
                hideAssocPanel();
                // A tap on the overlay outside a suggestion searches only when the field holds
                // text, so an empty field closes the overlay without the empty-input toast.
                if (mEditText.getText().length() > 0) {
                    search();
                }
                break;
            }
            case R.id.move_top:{

                // Jumps to position 100 first and then animates to 0, so the animated scroll
                // starts from there rather than from wherever the list was.
                mRecyclerView.scrollToPosition(100);
                mRecyclerView.smoothScrollToPosition(0);
                hideEmptyView();
                break;
            }

        }
    }

    /**
     * Fades in and shows the overlay only when it is gone, and records that in assocShowing so
     * onFocusChange() does not ask for suggestions again while it is up.
     */
    void showAssocPanel() {
        if(assoLayout.getVisibility() == View.GONE){
            assoLayout.animate().alpha(1f).setDuration(500);
            assoLayout.setVisibility(View.VISIBLE);
            assocShowing = true;
        }
    }

    /**
     * Hides the overlay if it is visible; assocShowing is reset and focus cleared even when it was
     * already hidden.
     */
    private void hideAssocPanel() {
        if(assoLayout.getVisibility() == View.VISIBLE){
            assoLayout.animate().alpha(0f).setDuration(500);
            assoLayout.setVisibility(View.GONE);
        }
        assocShowing = false;
        mEditText.clearFocus();
    }

    /**
     * True while the overlay shown by showAssocPanel() is up; cleared by hideAssocPanel().
     */
    boolean assocShowing = false;
    /**
     * Time in milliseconds that afterTextChanged() compares with the clock; suggestions are
     * requested only when more than 1500 ms have passed since it.
     */
    long lastInputTime = 0;


    /**
     * On gaining focus with text already present, requests suggestions for that text unless the
     * overlay is already showing; losing focus does nothing here.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 显示联想词
        if(hasFocus){
            if(!assocShowing){
                String key = mEditText.getText().toString();
                if(!TextUtils.isEmpty(key)){
                    requestSuggestWords(key);
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search; returning false leaves every action
        // unconsumed.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            hideAssocPanel();
            search();
        }
        return false;
    }

    /**
     * Posts the typed text to the suggestion endpoint; a fresh UUID is sent as uuid and, with
     * today's date, feeds the token, so each request carries a new pair. AssocWordCallback
     * receives the reply.
     */
    private void requestSuggestWords(String key) {

        AssocWordCallback callback = new AssocWordCallback(this);
        String rand = CommonUtils.generateUuid();
        String date = CommonUtils.formatNow("yyyy-MM-dd");
        String md5key = CommonUtils.md5Key("0",rand,rand,date);
        new PostFormBuilder().url("https://api.shop.example/cat/api/v1/mall/goods/searchword")
                .addParams("kw",key)
                .addParams("rtype","0")
                .addParams("stype",2+"")
                .addParams("token",md5key)
                .addParams("uuid",rand)
                .build()
                .execute(callback);
    }


    @Override
    protected void initViews() {
    }

    /**
     * Sets up the result grid: paging comes from the refresh layout's load-more, the adapter's own
     * load-more is switched off, and the loading view is shown whenever the adapter has no items.
     */
    private void initGoodsList() {

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener( this);

        emptyView = createLoadingView(mRefreshLayout);

        adjustEmptyViewLayout();
        // Both sort buttons share one size, 4/5 of statusBarHeight tall with side margins of half
        // of it; with 80 px that gives a height of 64 px and margins of 40 px.
        RadioGroup.LayoutParams moveParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, 4 * statusBarHeight / 5);
        moveParams.setMargins(statusBarHeight/2,0,statusBarHeight/2,0);
        sortSales.setLayoutParams(moveParams);
        sortSales.setText("销量");
        // Sales starts at tag 2 and price at tag 0, matching the default sortType of 2.
        sortSales.setTag(2);
        setSortIcon(sortSales,2);

        sortPrice.setLayoutParams(moveParams);
        sortPrice.setText("价格");
        sortPrice.setTag(0);
        setSortIcon(sortPrice,0);
        shopAdapter = new ShopDataAdapter(R.layout.research_item,goodsList);
        shopAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        shopAdapter.isFirstOnly(true);
        shopAdapter.setOnItemChildClickListener(this);
        shopAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        shopAdapter.setEnableLoadMore(false);
        shopAdapter.setHeaderAndEmpty(true);
        shopAdapter.setEmptyView(emptyView);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(shopAdapter);
    }

    /**
     * Shows a loading indicator and posts one page of results for the current keyword, page, size
     * and sort order; the fields are copied to locals first so the parameters and the token are
     * built from one set of values. SearchGoodsCallback handles the reply.
     */
    private void requestGoods(){
        showLoading("",1);
        String keyword = this.keyword;
        int pageNum = this.pageNum;
        int pageSize = this.pageSize;
        int sortType = this.sortType;
        //结果回调
        SearchGoodsCallback callback = new SearchGoodsCallback(this);

        String uuid = CommonUtils.generateUuid();

        String site = 0+"";
        String cid = 0+"";
        String date = CommonUtils.formatNow("yyyy-MM-dd");
        // The token is built from the page number, page size, sort type, the fresh UUID and
        // today's date, so each page request carries its own token.
        String md5key = CommonUtils.md5Key(site,uuid,0,pageNum,pageSize,sortType,uuid,date);


        new PostFormBuilder().url("https://api.shop.example/cat/api/v1/mall/goods/search")
                .addParams("otype",sortType+"")
                .addParams("pageNum",pageNum+"")
                .addParams("pageSize",pageSize+"")
                .addParams("rtype",site)
                .addParams("stype",cid+"")
                .addParams("sword",keyword)
                .addParams("token",md5key)
                .addParams("uuid",uuid)
                .build()
                .execute(callback);
    }

    /**
     * Touch handler for both sort buttons. A press resets to page 1 and clears the list; a release
     * checks the touched button and advances its tag (0 or 1 become 2, 2 becomes 1) while the
     * other button drops to 0. Example: tapping price at tag 0 gives moveTag 2 and sortType 4, and
     * tapping price again gives moveTag 1 and sortType 3. Returning false lets the button handle
     * the touch as well.
     */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:{
                pageNum = 1;
                if(goodsList != null){
                    goodsList.clear();
                }
                break;
            }
            case MotionEvent.ACTION_UP:{
                int checkId = view.getId();
                sortGroup.check(checkId);

                int tag = (int) view.getTag();
                int moveTag = 2;
                switch (tag){
                    case 0:moveTag = 2;break;
                    case 1:moveTag = 2;break;
                    case 2:moveTag = 1;break;
                }


                if(checkId == R.id.type_sale){
                    sortSales.setTag(moveTag);
                    setSortIcon(sortSales,moveTag);
                    sortPrice.setTag(0);
                    setSortIcon(sortPrice,0);
                    if(moveTag == 1){
                        sortType = 1;
                    }else{
                        sortType = 2;
                    }
                }else if(checkId == R.id.type_price){
                    sortPrice.setTag(moveTag);
                    setSortIcon(sortPrice,moveTag);
                    sortSales.setTag(0);
                    setSortIcon(sortSales,0);
                    if(moveTag == 1){
                        sortType = 3;
                    }else{
                        sortType = 4;
                    }
                }

                // Clears the shown results and fetches page 1 in the new order; pageNum was
                // already reset on ACTION_DOWN.
                if(shopAdapter != null){
                    shopAdapter.setNewData(null);
                }

                showLoading("",1);
                requestGoods();
                break;
            }
        }
        return false;
    }

    /**
     * Sizes and styles the search bar, wires the field's listeners, starts the hot-word request,
     * loads stored history, builds the suggestion list and the result grid, and finally searches
     * any word passed in the intent.
     */
    @Override
    protected void initDataAfterViews() {
        // Every size scales from statusBarHeight; with 80 px the text height is 48, padding 10,
        // button width 96, search icon 26 square and field height 64. A corner radius equal to the
        // height gives fully rounded ends.
        int textHeight= statusBarHeight*3/5;
        int backPadding = statusBarHeight/8;
        int editPadding = 1 * backPadding;
        int btnWidth = 2 * textHeight;


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textHeight,textHeight);
        //左，上，右，下的间隔
        params.setMargins(editPadding*2,backPadding,editPadding*2,backPadding);
        mBack.setLayoutParams(params);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(getResources().getColor(R.color.bcf0));
        bg.setCornerRadius(textHeight);
        mSrchBarLayout.setBackground(bg);

        int dp = statusBarHeight/3;
        LinearLayout.LayoutParams moveParams = new LinearLayout.LayoutParams(dp,dp);
        moveParams.setMargins(0,5,15,5);
        mSrchIcon.setLayoutParams(moveParams);

        LinearLayout.LayoutParams moveParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int)(statusBarHeight*0.8));
        mEditText.setLayoutParams(moveParams2);
        mEditText.setOnFocusChangeListener(this);
        mEditText.setOnEditorActionListener(this);
        mEditText.addTextChangedListener(this);

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnWidth,textHeight);
        //左，上，右，下
        btnParams.setMargins(editPadding*2,backPadding,backPadding,backPadding);
        mBtn.setLayoutParams(btnParams);
        GradientDrawable btnBg = new GradientDrawable();

        btnBg.setCornerRadius(textHeight);
        btnBg.setColor(getResources().getColor(R.color.C2));
        mBtn.setBackground(btnBg);

        hotTagAdapter = new TagTextAdapter(hotWords);
        hotTagFlowLayout.setAdapter(hotTagAdapter);
        hotTagFlowLayout.setOnTagClickListener(onHotTagClickListener);
        // Requests page 1 of hot words with a page size of 15; HotWordCallback receives the reply.
        HotWordCallback callback = new HotWordCallback(this);

        String uuid = CommonUtils.generateUuid();
        String md5key = CommonUtils.md5Key("0",uuid,uuid,CommonUtils.formatNow("yyyy-MM-dd"));
        new PostFormBuilder().url("https://api.shop.example/cat/api/v1/mall/goods/hotword")
                .addParams("rtype","0")
                .addParams("uuid",uuid)
                .addParams("token",md5key)
                .addParams("pageNum","1")
                .addParams("pageSize","15")
                .build()
                .execute(callback);
        hisTagAdapter = new TagTextAdapter(historyWords);
        hisTagFlowLayout.setAdapter(hisTagAdapter);
        hisTagFlowLayout.setOnTagClickListener(onHisTagClickListener);

        RelativeLayout.LayoutParams hisParams = new RelativeLayout.LayoutParams(statusBarHeight/2,statusBarHeight/2);
        hisParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        hisParams.addRule(RelativeLayout.CENTER_VERTICAL);
        histClean.setLayoutParams(hisParams);
        // Stored history is read through the repository and delivered to SearchHistoryCallback.
        searchDataManager.search(SearchBean.class,new SearchHistoryCallback(this));

        // Semi-transparent black backdrop behind the suggestion list.
        assoLayout.setBackgroundColor(Color.parseColor("#80000000"));
        assoRecyclerView.setHasFixedSize(true);
        assoRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        assocAdapter = new SrchAssocAdapter(R.layout.assoc_search_item,assocWords);
        assocAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        assocAdapter.isFirstOnly(true);
        assocAdapter.setEnableLoadMore(false);
        assocAdapter.disableLoadMoreIfNotFullPage(assoRecyclerView);
        assocAdapter.setOnItemChildClickListener(onAssocItemClickListener);
        assocAdapter.setHeaderAndEmpty(false);

        assoRecyclerView.setAdapter(assocAdapter);

        // initGoodsList() runs before the intent search below, so the sort buttons are laid out
        // and the adapter exists before results are requested.
        initGoodsList();
        // The page bridge's searchWord passes its word as "keyword": it is searched at once.
        String word = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(word)) {
            // Focus is cleared before setText(), so afterTextChanged()'s focus check does not
            // request suggestions for the passed word.
            mEditText.clearFocus();
            mEditText.setText(word);
            search();
        }
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        searchDataManager = new SearchRepository();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Adapts a word list to TagFlowLayout; each item must be a String, because getView() casts it
     * before building a tag view from it.
     */
    class TagTextAdapter extends com.zhy.view.flowlayout.TagAdapter {
        public TagTextAdapter(List<String> items){
            super(items);
        }

        @Override
        public View getView(FlowLayout parent, int position, Object object) {
            String item = (String) object;
            return createTagView(item);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Requests suggestions for non-empty text only while the field has focus and more than 1500 ms
     * after lastInputTime, so setText() on an unfocused field fetches none.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if(!TextUtils.isEmpty(editable.toString()) && mEditText.hasFocus()
                && System.currentTimeMillis() - lastInputTime > 1500){
            requestSuggestWords(editable.toString());
        }
    }

    /**
     * Builds a single-line tag of at most 18 ems, cut with an ellipsis at the end; the NewApi
     * suppression covers setForeground(), which the platform added in API 23.
     */
    @SuppressLint("NewApi")
    private TextView createTagView(String item) {
        TextView textView = new TextView(this);
        textView.setText(item);
        textView.setTextSize(12);
        textView.setMaxEms(18);
        textView.setSingleLine(true);
        textView.setSingleLine();
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(this.getResources().getColor(R.color.black));
        textView.setBackgroundResource(R.drawable.smd_tag_bg);
        Drawable mask = getResources().getDrawable(R.drawable.color_tag_mask);
        textView.setForeground(mask);
        return textView;
    }

    /**
     * Runs a new search from the field's text. Blank or spaces-only input shows a toast, and input
     * equal to the current keyword returns without a request, so tapping the same tag twice does
     * not fetch again. Otherwise it resets page and sort, hides the keyboard, clears results,
     * switches from tags to results, requests page 1 and stores the word as history.
     */
    private void search() {
        String key = mEditText.getText().toString();
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(key.replace(" ",""))){
            CommonUtils.showToast("请输入要搜索的商品名称");
            return;
        }
        if(keyword.equals(key)){
            return;
        }
        keyword = key;
        pageNum = 1;
        // Every new keyword starts at page 1, sorted by sales (type 2), and the sort buttons show it.
        sortType = 2;
        sortGroup.check(R.id.type_sale);
        sortSales.setTag(2);
        setSortIcon(sortSales,2);
        sortPrice.setTag(0);
        setSortIcon(sortPrice,0);
        mEditText.clearFocus();
        toggleSoftInput(false);
        if(goodsList != null){
            goodsList.clear();
        }

        if(shopAdapter != null){
            shopAdapter.setNewData(null);
        }
        dataLayout.setVisibility(View.VISIBLE);
        tagLayout.setVisibility(View.GONE);

        requestGoods();

        // A SearchBean is inserted for every accepted search, after the request has been sent.
        SearchBean bean = new SearchBean();
        bean.setWords(keyword);
        searchDataManager.insert(bean);
    }



    /**
     * The input method service is fetched once and cached; hiding uses the field's window token.
     */
    void toggleSoftInput(boolean isShow) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (isShow) {
            inputMethodManager.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Places the icon for state i to the right of the button text, sized to a square a quarter of
     * statusBarHeight wide; i outside 0 to 2 would throw when indexing the array.
     */
    private void setSortIcon(RadioButton sortButton, int i) {
        Drawable drawable = getResources().getDrawable(sortIconResIds[i]);
        drawable.setBounds(0, 0, statusBarHeight / 4, statusBarHeight / 4);
        sortButton.setCompoundDrawablePadding(10);//设置图片和text之间的间距
        sortButton.setCompoundDrawables(null, null, drawable, null);
    }
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {

        // Moves to the next page and requests it with the same keyword and sort order.
        pageNum++;
        requestGoods();
    }

    @Override
    protected View getContentView() {
        return moveTop;
    }


    /**
     * Opens DetailActivity for the tapped result, passing its goods id as sid and its fcode; i is
     * the adapter position, used directly as the index into goodsList.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        TaokeBean bean = goodsList.get(i);
        if(bean != null){
            Intent intent = new Intent(SearchActivity.this, DetailActivity.class);
            intent.putExtra("sid",bean.getGoods_id());
            intent.putExtra("fcode",bean.getFcode());
            startActivity(intent);
        }
    }
}
