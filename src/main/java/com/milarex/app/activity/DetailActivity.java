/*
 * Shows one goods item's detail page: an image banner, price, discount, rebate and coupon cards, a
 * horizontal video strip, a shop card, and below them a two-column grid of similar goods loaded
 * page by page. initBaseData reads the goods id, an optional serialized DetailBean and the rebate
 * code from the Intent. initViews then either binds that bean at once or posts the id to the
 * detail endpoint with a DetailInfoCallback. bindGoodsDetail fills the header views, unlocks grid
 * scrolling, starts the similar-goods request and records the item as browsed in DetailRepository.
 * Clicks on the coupon, price or bottom button post a convert request, and the collect button
 * toggles a stored flag through the same repository.
 */
package com.milarex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarex.app.R;
import com.milarex.app.adapter.DetailDouYinAdapter;
import com.milarex.app.adapter.DetailSameAdapter;
import com.milarex.app.base.BaseActivity;
import com.milarex.app.bean.DetailBean;
import com.milarex.app.bean.DouYinVideoBean;
import com.milarex.app.bean.SameBean;
import com.milarex.app.db.DetailRepository;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.util.PreviewHolder;
import com.milarex.app.view.DraweeImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One activity serves as click, grid-child-click, banner-page and load-more listener, so each
 * callback must tell its source apart by view id or argument.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,
        ViewPager.OnPageChangeListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
    /**
     * Inflated in initDataAfterViews and added as the first header of the similar-goods grid, so
     * the whole detail card scrolls together with the grid.
     */
    View headerView;
    private RelativeLayout bannerLayout;
    private Banner banner;
    private TextView pageIndicator;
    private LinearLayout titleLayout;
    private TextView mainPriceView;
    private TextView specialTextView;
    private TextView reservePriceView;
    private TextView titleView;
    private TextView freightView;
    private TextView provCityView;
    private LinearLayout cardLayout;
    private TextView priceView;
    private TextView discountView;
    private TextView monthSalesView;
    private RelativeLayout rebateLayout;
    private TextView rebateView;
    private RelativeLayout couponLayout;
    private TextView couponPriceView;
    private TextView couponTimeView;
    private TextView couponActionView;
    private LinearLayout douYinLayout;
    private TextView douYinArrowView;
    private RecyclerView douYinRecyclerView;
    private RelativeLayout shopCardLayout;
    private SimpleDraweeView shopLogoView;
    private TextView shopNameView;
    private LinearLayout shopInfoLayout;
    private TextView shopLevelView;
    private TextView dsrView;
    private TextView shipScoreView;
    private TextView serviceScoreView;
    private RelativeLayout recommendLayout;
    private View emptyView;
    TextView btmBtnCop;
    LinearLayout btmBtnLayout;
    /**
     * Adapter for the similar-goods grid. onItemChildClick indexes sameBeans by position, so this
     * list must stay the one backing the adapter.
     */
    DetailSameAdapter sameAdapter;
    List<SameBean> sameBeans;
    private DetailDouYinAdapter douYinAdapter;
    private List<DouYinVideoBean> douYinVideos;
    /**
     * Created in initBaseData and closed in onDestroy. It stores browse history and the collected
     * flag keyed by goods id.
     */
    DetailRepository repository;
    int lastIndex;
    ImageView mBack;
    ImageView mBackb;
    FrameLayout mBottomLayout;
    TextView mCollect;
    LinearLayout mHeadLayout;
    FrameLayout mLoadingLayout;
    SpinKitView mLoadingView;
    TextView mPHint;
    TextView mPrice;
    TextView mPriceWithoutCop;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    TextView mShHint;
    TextView mShare;
    RadioButton mTitlea;
    RadioButton mTitleb;
    RadioButton mTitlec;
    FrameLayout moveTop;
    /**
     * Rebate code from the Intent, in hundredths. Any value of 0 or less hides the rebate card and
     * switches the bottom bar to the single coupon button.
     */
    private int fCode = 0;
    /**
     * Goods id used by every request. When the Intent carries a bean, the bean's id replaces the
     * "sid" extra.
     */
    private String goodsId = "";
    /**
     * Banner image URLs. onPageScrolled reads its size for the page counter, so it is replaced
     * here and never left null after binding.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Page of similar goods to request. onLoadMore increments it before each further request, so
     * the first request sends 1 and the next sends 2.
     */
    int pageNum = 1;
    private int pageSize = 30;
    DetailBean detailBean;
    boolean isFirstLoad = true;
    /**
     * Set in initDataAfterViews to 1.1 times the status bar height. It sizes the bottom bar, its
     * corner radii, the collect icon and the grid's bottom margin.
     */
    private int bottomBarHeight;
    LinearLayout priceLayout;
    View phView;
    LinearLayout shareLayout;
    private PreviewHolder previewHolder;
    /**
     * Tapping a video cell opens the player with the whole video list as JSON plus the tapped
     * index, so the player can start at that item and still page through the others.
     */
    BaseQuickAdapter.OnItemChildClickListener douYinItemClickListener = (adapter, view, position) -> {
        Intent douYinIntent = new Intent(DetailActivity.this, DouYinVideoActivity.class);
        douYinIntent.putExtra("data", JSON.toJSONString(DetailActivity.this.detailBean.getDouYinData()));
        douYinIntent.putExtra("position", position);
        startActivity(douYinIntent);
    };
    /**
     * Read by ScrollLockGridLayoutManager. It stays false until bindGoodsDetail runs, which keeps
     * the grid from scrolling over the loading state.
     */
    private boolean canScroll = false;
    /**
     * Listener added to the grid in initViews. It is built with this activity, and updateHeadAlpha
     * keeps its fade state in scrollAlpha.
     */
    private RecyclerView.OnScrollListener scrollListener = new DetailScrollListener(this);
    /**
     * Alpha, from 0 to 255, last applied to the head bar. It is the starting value of the next
     * fade, and the back button gets 255 minus it.
     */
    int scrollAlpha = 0;

    @Override
    protected int getLayoutId() {
        return 2131492893;
    }

    @Override
    protected View getContentView() {
        return moveTop;
    }

    @Override
    protected void initViews() {
        // Reads previewHolder, headerView, recommendLayout, emptyView and bottomBarHeight. These
        // are assigned in initBaseData and initDataAfterViews, so both must already have run, or
        // null views are added and the grid gets a zero bottom margin.
        previewHolder.hide();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom margin equals the bottom bar height, so the last grid row is not hidden
        // behind the fixed bar.
        lp.bottomMargin = bottomBarHeight;
        mRefreshLayout.setLayoutParams(lp);
        mRecyclerView.setLayoutManager(new ScrollLockGridLayoutManager(this, 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(scrollListener);
        sameAdapter = new DetailSameAdapter(2131492924, sameBeans);
        sameAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        sameAdapter.isFirstOnly(true);
        sameAdapter.setEnableLoadMore(false);
        sameAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        sameAdapter.setOnItemChildClickListener(this);
        // With this flag set, the headers stay visible while the empty view shows, so the detail
        // card shows before any similar goods arrive.
        sameAdapter.setHeaderAndEmpty(true);
        sameAdapter.addHeaderView(headerView);
        sameAdapter.addHeaderView(recommendLayout);
        sameAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(sameAdapter);
        // A passed bean with a goods id is shown without a request. Otherwise the id alone is sent
        // to the detail endpoint, and if there is no id either, the page shows a failure toast and
        // hides the spinner.
        if (detailBean != null && !TextUtils.isEmpty(detailBean.getGoodsId())) {
            bindGoodsDetail();
        } else {
            if (!TextUtils.isEmpty(goodsId)) {
                String queryId = goodsId;
                DetailInfoCallback infoCallback = new DetailInfoCallback(DetailActivity.this);
                // One fresh uuid is sent as a parameter and also fed into the token, so the
                // request and its token share the same uuid. The token also mixes in the id and
                // today's date.
                String randomUUID = CommonUtils.generateUuid();
                String _token = CommonUtils.md5Key("0", "0", queryId, randomUUID, "0", CommonUtils.formatNow("yyyy-MM-dd"));
                PostFormBuilder _builder = new PostFormBuilder();
                _builder.url("https://api.mall-service.example/cat/api/v1/mall/goods/detail")
                        .addParams("rtype", "0")
                        .addParams("uuid", randomUUID)
                        .addParams("sid", queryId)
                        .addParams("token", _token)
                        .build().execute(infoCallback);
            } else {
                CommonUtils.showToast("数据加载失败");
                setLoadingVisible(false);
            }
        }
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        repository = new DetailRepository();
        previewHolder = new PreviewHolder(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Setting "sid" first lets a "bean" extra later override goodsId with the bean's own
            // id, so the bean wins when both are present.
            if (intent.hasExtra("sid")) {
                goodsId = intent.getStringExtra("sid");
            }
            // The rebate code its callers send along (in hundredths, see bindGoodsDetail).
            fCode = intent.getIntExtra("fcode", 0);
            if (intent.hasExtra("bean")) {
                String bs = intent.getStringExtra("bean");
                // InitStringFieldAsEmpty makes fastjson set missing string fields to empty strings
                // instead of null. Later calls such as getShopLevel().startsWith rely on string
                // fields being present.
                detailBean = JSON.parseObject(bs, DetailBean.class, Feature.InitStringFieldAsEmpty);
                goodsId = detailBean.getGoodsId();
            }
        }
    }

    @Override
    protected void initDataAfterViews() {
        setLoadingVisible(true);
        previewHolder.showViews(mBack, mCollect, shareLayout, priceLayout);
        // All chrome sizes scale from the status bar height. For example, a height of 60 gives a
        // 36 px back button with a 10 px margin, pushed down by navigationBarHeight plus 10.
        int wh = statusBarHeight * 3 / 5;
        int margin = statusBarHeight / 6;
        RelativeLayout.LayoutParams backParams =
                new RelativeLayout.LayoutParams(wh, wh);
        backParams.setMargins(margin * 2, navigationBarHeight + margin, 0, margin);
        mBack.setLayoutParams(backParams);
        // A spacer as tall as navigationBarHeight, which takes the place of the inset the back
        // button also offsets by.
        phView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight));
        RelativeLayout.LayoutParams backbParams =
                new RelativeLayout.LayoutParams(wh, wh);
        backbParams.setMargins(margin * 2, margin, 0, margin);
        mBackb.setLayoutParams(backbParams);
        adjustEmptyViewLayout();
        // Must be set before the bottom-bar drawables below, because their corner radii use it.
        // For a status bar height of 60 it is 66.
        bottomBarHeight = (int) (statusBarHeight * 1.1);
        FrameLayout.LayoutParams btmBarParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomBarHeight);
        btmBarParams.gravity = Gravity.BOTTOM;
        mBottomLayout.setLayoutParams(btmBarParams);
        int ssz = bottomBarHeight / 3;
        mCollect.setText("收藏");
        mCollect.setTag(0);
        GradientDrawable shareDrawable = new GradientDrawable();
        shareDrawable.setColor(getResources().getColor(2131100118));
        // Corner radii go in pairs from top-left clockwise. Here only the left corners are
        // rounded, and the price layout below rounds only its right corners, so the two blocks
        // form one pill.
        float[] shareRadius = new float[]{bottomBarHeight, bottomBarHeight, 0, 0, 0, 0, bottomBarHeight, bottomBarHeight};
        shareDrawable.setCornerRadii(shareRadius);
        shareLayout.setBackground(shareDrawable);
        GradientDrawable priceDrawable = new GradientDrawable();
        priceDrawable.setColor(getResources().getColor(2131100054));
        float[] priceRadius = new float[]{0, 0, bottomBarHeight, bottomBarHeight, bottomBarHeight, bottomBarHeight, 0, 0};
        priceDrawable.setCornerRadii(priceRadius);
        priceLayout.setBackground(priceDrawable);
        GradientDrawable copDrawable = new GradientDrawable();
        copDrawable.setCornerRadius(bottomBarHeight);
        copDrawable.setColors(new int[]{getResources().getColor(2131099905), getResources().getColor(2131099976)});
        copDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        btmBtnLayout.setBackground(copDrawable);
        // The spinner is 0.8 times the status bar height with half that as margin, for example 48
        // px with 24 px on each side, inside a rounded dark panel.
        int loadSize = (int) (statusBarHeight * 0.8);
        int loadMargin = loadSize / 2;
        FrameLayout.LayoutParams loadParams =
                new FrameLayout.LayoutParams(loadSize, loadSize);
        loadParams.gravity = Gravity.CENTER;
        loadParams.setMargins(loadMargin, loadMargin, loadMargin, loadMargin);
        mLoadingView.setLayoutParams(loadParams);
        GradientDrawable loadDrawable = new GradientDrawable();
        loadDrawable.setCornerRadius(15);
        loadDrawable.setColor(getResources().getColor(2131099743));
        mLoadingLayout.setBackground(loadDrawable);
        // The header is inflated against mRefreshLayout with attach set to false, so it gets
        // matching layout params but is attached only when the adapter adds it.
        headerView = getLayoutInflater().inflate(2131492923, mRefreshLayout, false);
        bannerLayout = findView(headerView, 2131296473);
        banner = findView(headerView, 2131296471);
        pageIndicator = findView(headerView, 2131296472);
        titleLayout = findView(headerView, 2131296466);
        mainPriceView = findView(headerView, 2131296452);
        specialTextView = findView(headerView, 2131296464);
        reservePriceView = findView(headerView, 2131296454);
        titleView = findView(headerView, 2131296465);
        freightView = findView(headerView, 2131296447);
        provCityView = findView(headerView, 2131296440);
        cardLayout = findView(headerView, 2131296444);
        priceView = findView(headerView, 2131296453);
        discountView = findView(headerView, 2131296446);
        monthSalesView = findView(headerView, 2131296455);
        rebateLayout = findView(headerView, 2131296449);
        rebateView = findView(headerView, 2131296448);
        couponLayout = findView(headerView, 2131296441);
        couponPriceView = findView(headerView, 2131296442);
        couponTimeView = findView(headerView, 2131296445);
        couponActionView = findView(headerView, 2131296443);
        douYinLayout = findView(headerView, 2131296467);
        douYinArrowView = findView(headerView, 2131296468);
        douYinRecyclerView = findView(headerView, 2131296469);
        shopCardLayout = findView(headerView, 2131296456);
        shopLogoView = findView(headerView, 2131296458);
        shopNameView = findView(headerView, 2131296463);
        shopLevelView = findView(headerView, 2131296457);
        shopInfoLayout = findView(headerView, 2131296460);
        dsrView = findView(headerView, 2131296459);
        shipScoreView = findView(headerView, 2131296462);
        serviceScoreView = findView(headerView, 2131296461);
        previewHolder.showViews(pageIndicator, titleLayout, reservePriceView, freightView, monthSalesView);
        previewHolder.showViews(cardLayout, priceView, discountView, rebateLayout, rebateView, couponLayout,
                douYinLayout, douYinArrowView, douYinRecyclerView,
                shopCardLayout, shopLogoView, shopNameView, shopLevelView, shopInfoLayout, dsrView, shipScoreView, serviceScoreView);
        // Banner height is set to the screen width, so the image area is square.
        bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth));
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.setOnPageChangeListener(this);
        int pih = statusBarHeight / 2;
        // Pill-shaped page counter at the banner's bottom-right: one status-bar height wide and
        // half as tall, with a corner radius of half the height.
        RelativeLayout.LayoutParams pParams =
                new RelativeLayout.LayoutParams(statusBarHeight, statusBarHeight / 2);
        pParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pParams.setMargins(0, 0, pih, pih);
        pageIndicator.setLayoutParams(pParams);
        GradientDrawable pidDrawable = new GradientDrawable();
        pidDrawable.setColor(Color.parseColor("#50000000"));
        pidDrawable.setCornerRadius(statusBarHeight / 2);
        pageIndicator.setBackground(pidDrawable);
        GradientDrawable titleDrawable = new GradientDrawable();
        titleDrawable.setColor(Color.WHITE);
        titleDrawable.setCornerRadius(15);
        titleLayout.setBackground(titleDrawable);
        GradientDrawable cardDrawable = new GradientDrawable();
        cardDrawable.setColor(Color.WHITE);
        cardDrawable.setCornerRadius(15);
        cardLayout.setBackground(cardDrawable);
        // Rebate badge is twice the status bar height wide and 1.5 times it tall.
        LinearLayout.LayoutParams rebateParams = new LinearLayout.LayoutParams(statusBarHeight * 2, (int) (statusBarHeight * 1.5));
        rebateLayout.setLayoutParams(rebateParams);
        GradientDrawable rebateDrawable = new GradientDrawable();
        rebateDrawable.setColor(Color.parseColor("#FF7701"));
        rebateDrawable.setCornerRadius((float) (statusBarHeight / 2.5));
        rebateLayout.setBackground(rebateDrawable);
        GradientDrawable douyinDrawable = new GradientDrawable();
        douyinDrawable.setColor(Color.WHITE);
        douyinDrawable.setCornerRadius(15);
        douYinLayout.setBackground(douyinDrawable);
        douYinLayout.setOnClickListener(this);
        int arrowsz = statusBarHeight / 2;
        RelativeLayout.LayoutParams arrowParams =
                new RelativeLayout.LayoutParams(arrowsz, arrowsz);
        arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        douYinArrowView.setLayoutParams(arrowParams);
        GradientDrawable cardShopDrawable = new GradientDrawable();
        cardShopDrawable.setColor(Color.WHITE);
        cardShopDrawable.setCornerRadius(15);
        shopCardLayout.setBackground(cardShopDrawable);
        douYinAdapter = new DetailDouYinAdapter(2131492935, douYinVideos);
        // Created vertical and then switched, so the video strip scrolls horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        douYinRecyclerView.setLayoutManager(linearLayoutManager);
        douYinRecyclerView.setAdapter(douYinAdapter);
        douYinAdapter.setOnItemChildClickListener(douYinItemClickListener);
        // Builds recommendLayout and emptyView, which initViews later adds to the grid adapter.
        addRecommendHeader();
    }

    /**
     * Posts the goods id with a token built from the app version code, a fresh uuid and today's
     * date. The response goes to CouponLinkCallback. The spinner is shown first, and with an empty
     * id no request is sent.
     */
    final void convertTempGoods() {
        setLoadingVisible(true);
        String index = goodsId;
        if (!TextUtils.isEmpty(index)) {
            CouponLinkCallback couponLinkCallback = new CouponLinkCallback(DetailActivity.this);
            String uuid = CommonUtils.generateUuid();
            int vscode = CommonUtils.getVersionCode();
            String preDate = CommonUtils.formatNow("yyyy-MM-dd");
            String token = CommonUtils.md5Key("0", vscode, index, uuid, preDate);
            PostFormBuilder builder = new PostFormBuilder();
            builder.url("https://api.mall-service.example/cat/api/v1/mall/goods/temp/convert").addParams("rtype", "0")
                    .addParams("sid", index)
                    .addParams("token", token)
                    .addParams("uuid", uuid)
                    .addParams("vscode", "" + vscode)
                    .build()
                    .execute(couponLinkCallback);
        }
    }

    private void addRecommendHeader() {
        // The loading view becomes the grid's empty view, so it shows under the headers until
        // similar goods arrive.
        emptyView = createLoadingView(mRefreshLayout);
        recommendLayout = new RelativeLayout(this);
        recommendLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView recommendView = new TextView(DetailActivity.this);
        recommendView.setGravity(Gravity.CENTER);
        recommendView.setTextColor(getResources().getColor(2131099805));
        recommendView.setTextSize(14);
        recommendView.setText("为您推荐");
        Drawable drawable = getResources().getDrawable(2131230905);
        // setCompoundDrawables draws nothing for a drawable with no bounds, so the icon is given a
        // navigationBarHeight square first.
        drawable.setBounds(0, 0, navigationBarHeight, navigationBarHeight);
        recommendView.setCompoundDrawablePadding(20);
        recommendView.setCompoundDrawables(drawable, null, null, null);
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rp.setMargins(0, 30, 0, 30);
        rp.addRule(RelativeLayout.CENTER_IN_PARENT);
        recommendLayout.addView(recommendView, rp);
        previewHolder.showViews(recommendView);
    }

    /**
     * Requests one page of similar goods for the current pageNum and pageSize, with device ids and
     * a token built from a fresh uuid and today's date. The response goes to SameGoodsCallback.
     */
    private void loadLikeShops() {
        int pageNum = this.pageNum;
        int pageSize = this.pageSize;
        String sid = goodsId;
        SameGoodsCallback sameGoodsCallback = new SameGoodsCallback(DetailActivity.this);
        String imei = CommonUtils.getImei();
        String imsi = CommonUtils.getImsi();
        String uuid = CommonUtils.generateUuid();
        String token = CommonUtils.md5Key(uuid, "0", "0", uuid, "0", CommonUtils.formatNow("yyyy-MM-dd"));
        Map<String, String> _params = new HashMap<>();
        _params.put("imei", imei);
        _params.put("imsi", imsi);
        _params.put("pageNum", "" + pageNum);
        _params.put("pageSize", "" + pageSize);
        _params.put("rtype", "0");
        _params.put("token", token);
        _params.put("uuid", uuid);
        // The id is sent only when it is not blank, so a page without an id still asks for a
        // generic list.
        if (!CommonUtils.isBlankOrNull(sid)) {
            _params.put("sid", sid);
        }
        PostFormBuilder postFormBuilder = new PostFormBuilder();
        postFormBuilder.url("https://api.mall-service.example/cat/api/v1/mall/goods/like/shops")
                .params(_params)
                .build()
                .execute(sameGoodsCallback);
    }

    /**
     * Needs detailBean to be non-null and the header views to be bound. It turns off the preview
     * placeholder, hides the spinner and unlocks scrolling before filling the views.
     */
    final void bindGoodsDetail() {
        previewHolder.show();
        setLoadingVisible(false);
        mRecyclerView.setNestedScrollingEnabled(true);
        canScroll = true;
        DetailBean bean = detailBean;
        bean.getId();
        float oPrice = bean.getOriginalPrice();
        float aPrice = bean.getActualPrice();
        BigDecimal bdc = new BigDecimal(Float.toString(aPrice));
        BigDecimal bdo = new BigDecimal(Float.toString(oPrice));
        // Ratio of actual to original price, taken via decimal strings so float noise does not
        // carry into the division. For example, 39.9 over 59.9 gives 0.6661 to ten places.
        float discount = bdc.divide(bdo, 10, BigDecimal.ROUND_HALF_UP).floatValue();
        float cop = bean.getCouponPrice();
        String cst = bean.getCouponStartTime(), cet = bean.getCouponEndTime();
        String formatString = "0.";
        long codeValue = this.fCode;
        // Builds the pattern "0.00". The fCode 250 then formats as "2.50" and parses to fc 2.5,
        // while a zero or negative fCode leaves "0.00", which parses to 0.
        for (int i = 0; i < 2; i++) {
            formatString = formatString + "0";
        }
        // fCode is shown divided by 100 with two decimals
        if (codeValue > 0) {
            DecimalFormat df = new DecimalFormat(formatString);
            double cv = codeValue;
            formatString = df.format(cv / 100);
        }
        float fc = Float.parseFloat(formatString);
        float[] coupons = new float[]{};
        for (float coupon : coupons) {
            BigDecimal bdCoupon = new BigDecimal(Float.toString(aPrice));
            BigDecimal bdCouponPrice = new BigDecimal(Float.toString(coupon));
            aPrice = bdCoupon.subtract(bdCouponPrice).floatValue();
        }
        // A positive rebate shows the rebate amount in the bottom bar's price and share blocks.
        // Otherwise both blocks are hidden and a single button shows the price after coupon, with
        // zero or negative prices shown as "0".
        if (fc > 0) {
            mPHint.setText("￥" + fc);
            mShare.setText(2131624042);
            mShHint.setText("￥" + fc);
            mPrice.setText(2131624040);
        } else {
            priceLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);

            btmBtnLayout.setVisibility(View.VISIBLE);
            btmBtnCop.setText(2131624044);
            mPriceWithoutCop.setText("券后价￥" + (aPrice <= 0 ? "0" : com.bumptech.glide.load.LoadUtils.trimFloatString(aPrice)));
        }
        images = bean.getImages();
        // A null image list becomes empty, and an empty list gets the main picture, so the banner
        // always has at least one image.
        if (images == null) {
            images = new ArrayList<>();
        }
        if (images.size() <= 0) {
            images.add(bean.getMainPic());
        }
        banner.setImages(images);
        banner.start();
        int radius = statusBarHeight;
        SpannableString opriceText = new SpannableString("￥" + com.bumptech.glide.load.LoadUtils.trimFloatString(oPrice));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // The span starts at 1, so the "￥" sign keeps its normal size and only the digits are
        // enlarged.
        opriceText.setSpan(sizeSpan, 1, opriceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mainPriceView.setText(opriceText);
        if (detailBean.getSpecialText() != null && !detailBean.getSpecialText().isEmpty()) {
            specialTextView.setVisibility(View.VISIBLE);
            specialTextView.setText(detailBean.getSpecialText().get(0));
        } else {
            specialTextView.setVisibility(View.GONE);
        }
        SpannableString rpText = new SpannableString("价格:￥" + this.detailBean.getReservePrice());
        // The prefix "价格:￥" has four characters, so a start of 3 leaves the three-character label
        // unstruck and strikes "￥" plus the amount.
        rpText.setSpan(new StrikethroughSpan(), 3, rpText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        reservePriceView.setText(rpText);
        titleView.setText(com.bumptech.glide.load.LoadUtils.createIconText(this, "" + detailBean.getShopType(), detailBean.getTitle()));
        freightView.setText("快递: " + detailBean.getFreeShipmentText());
        provCityView.setText(detailBean.getProvcity());
        monthSalesView.setText("月销量" + detailBean.getMonthSales() + "件");
        SpannableString priceText = new SpannableString("￥" + (aPrice <= 0 ? "0" : com.bumptech.glide.load.LoadUtils.trimFloatString(aPrice)));
        sizeSpan = new AbsoluteSizeSpan(22, true);
        styleSpan = new StyleSpan(Typeface.BOLD);
        priceText.setSpan(sizeSpan, 1, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setSpan(styleSpan, 1, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(priceText);
        // Ratio times ten, rounded half-up to one decimal, is the discount figure. For example,
        // 0.6661 becomes 6.7.
        discountView.setText(com.bumptech.glide.load.LoadUtils.trimFloatString(new BigDecimal(discount * 10).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "折");
        GradientDrawable discDrawable = new GradientDrawable();
        discDrawable.setColors(new int[]{
                getResources().getColor(2131100055),
                getResources().getColor(2131100054)
        });
        discDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        discDrawable.setCornerRadius(statusBarHeight / 3);
        discountView.setBackground(discDrawable);
        if (fc > 0) {
            rebateLayout.setVisibility(View.VISIBLE);
            // The rebate amount is appended after the two-line label, so only the number gets the
            // large bold spans.
            SpannableString rbText = new SpannableString(com.bumptech.glide.load.LoadUtils.trimFloatString(fc));
            sizeSpan = new AbsoluteSizeSpan(20, true);
            styleSpan = new StyleSpan(Typeface.BOLD);
            rbText.setSpan(sizeSpan, 0, rbText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rbText.setSpan(styleSpan, 0, rbText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rebateView.setText("下单后约返\n￥");
            rebateView.append(rbText);
        } else {
            rebateLayout.setVisibility(View.GONE);
        }
        // The coupon card shows when there is a rebate or a coupon. With only a rebate, its action
        // text and time range are replaced below.
        if (fc <= 0 && cop <= 0) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponLayout.setOnClickListener(this);
            LinearLayout.LayoutParams copLp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            couponPriceView.setLayoutParams(copLp);
            String cpRaw = "￥" + com.bumptech.glide.load.LoadUtils.trimFloatString(cop);
            String cstText;
            if (cst != null) {
                // Timestamps longer than 11 characters are taken as "yyyy-MM-dd HH:mm:ss" and cut
                // to the date with dots, as in "yyyy.MM.dd". The end time is converted only when
                // the start time is.
                if (cst.length() > 11) {
                    cst = CommonUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", cst).replace('-', '.');
                    cet = CommonUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", cet).replace('-', '.');
                }
                cstText = cst + "-" + cet;
            } else {
                cstText = "---";
            }
            int copSize = 30;
            SpannableStringBuilder builder = new SpannableStringBuilder(cpRaw);
            sizeSpan = new AbsoluteSizeSpan(copSize, true);
            builder.setSpan(sizeSpan, 1, cpRaw.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponTimeView.setText(cstText);
            couponPriceView.setText(builder);
            if (cop <= 0) {
                couponActionView.setText("返利购买");
                couponTimeView.setText("---");
            }
        }
        // An empty or missing video list hides the whole strip and clears the adapter, so a reused
        // adapter shows no stale cells.
        if (detailBean.getDouYinData() != null && detailBean.getDouYinData().size() > 0) {
            douYinVideos = detailBean.getDouYinData();
            douYinAdapter.setNewData(douYinVideos);
        } else {
            douYinLayout.setVisibility(View.GONE);
            douYinAdapter.setNewData(null);
        }
        // The shop card is filled only when a shop name exists. A value starting with "-" for
        // level or scores is shown as dashes rather than the raw value.
        if (!TextUtils.isEmpty(detailBean.getShopName())) {
            int wh = radius;
            LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(wh, wh);
            headParams.setMargins(5, 5, 10, 5);
            shopLogoView.setLayoutParams(headParams);
            if (!TextUtils.isEmpty(detailBean.getShopLogo())) {
                String shopLogo = detailBean.getShopLogo();
                com.facebook.drawee.generic.RoundingParams roundParams =
                        com.facebook.drawee.generic.RoundingParams.fromCornersRadius(10.0F);
                com.facebook.drawee.generic.GenericDraweeHierarchy genericHierarchy = shopLogoView.getHierarchy();
                genericHierarchy.setRoundingParams(roundParams);
                com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco
                        .newDraweeControllerBuilder().setUri(Uri.parse(shopLogo));
                builder.setAutoPlayAnimations(true);
                shopLogoView.setController(builder.build());
            } else {
                // With no logo URL, one of two built-in icons is chosen by whether shopType is 1.
                shopLogoView.setImageResource(detailBean.getShopType() == 1 ? 2131230906 : 2131230902);
            }
            shopNameView.setText(detailBean.getShopName());
            String sml = "" + "等级: ";
            String smt = detailBean.getShopLevel().startsWith("-") ?
                    sml + "- - -    " :
                    sml + detailBean.getShopLevel() + "    ";
            shopLevelView.setText(smt);
            dsrView.setText("宝贝描述: " + (detailBean.getDsrScore().startsWith("-") ? "-" : detailBean.getDsrScore()));
            shipScoreView.setText("卖家服务: " + (detailBean.getShipScore().startsWith("-") ? "-" : detailBean.getShipScore()));
            serviceScoreView.setText("物流服务: " + (detailBean.getServiceScore().startsWith("-") ? "-" : detailBean.getServiceScore()));
        }
        // The collect icon and its tag start from the stored flag, which is what the collect click
        // toggles.
        updateCollectIcon(repository.isCollected(detailBean.getGoodsId()));
        showLoading("", 1);
        // The first page of similar goods is requested only after the detail is bound, so the grid
        // fills beneath a complete header.
        loadLikeShops();
        if (repository != null) {
            // Every bound item is saved as browsed with the current fCode and a timestamp, so
            // opening it again from history can restore the rebate.
            detailBean.setFcode(fCode);
            detailBean.setBrowsed(true);
            detailBean.setBrowseTime(CommonUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
            repository.insert(detailBean);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.detail_coupon_layout:
                convertTempGoods();
                break;
            // The full list screen gets the goods id and short title. It is reached from the
            // strip's header card, not from a single cell.
            case R.id.detail_douyin_layout:
                Intent listIntent = new Intent(this, DouYinListActivity.class);
                listIntent.putExtra("sid", detailBean.getGoodsId());
                listIntent.putExtra("dtitle", detailBean.getDtitle());
                startActivity(listIntent);
                break;
            case R.id.detail_rebate_more:
            default:
                break;
        }
    }

    /**
     * Not an interface method. It handles the activity's own chrome by view id, and any exception
     * is printed instead of crashing the click.
     */
    public void onClicked(View view) {
        try {
            int cid = view.getId();
            switch (cid) {
                case R.id.detail_back:
                case R.id.detail_back_b:
                    finish();
                    break;
                case R.id.detail_move_top:
                    mRecyclerView.smoothScrollToPosition(0);
                    break;
                case R.id.detail_share:
                case R.id.detail_share_layout:
                    break;
                case R.id.detail_collect:
                    // The tag is 0 or 1, set by updateCollectIcon, so each click flips both the
                    // icon and the stored flag to the opposite state.
                    int flag = (int) mCollect.getTag();
                    if (flag == 0) {
                        updateCollectIcon(true);
                        repository.markCollected(detailBean.getGoodsId(), true);
                    } else {
                        updateCollectIcon(false);
                        repository.markCollected(detailBean.getGoodsId(), false);
                    }
                    break;
                case R.id.detail_price_layout:
                case R.id.detail_btm_btn_layout:
                    convertTempGoods();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (previewHolder != null) {
            // Shows the preview holder again on the way out, and closes the repository opened in
            // initBaseData.
            previewHolder.show();
        }
        if (repository != null) {
            repository.close();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens another DetailActivity with the tapped item converted to a DetailBean and its own
        // fcode. That instance binds straight from the bean without a detail request.
        SameBean bean = sameBeans.get(position);
        if (bean != null) {
            DetailBean dbean = SameBean.parse(bean);
            Intent intent = new Intent(DetailActivity.this, DetailActivity.class);
            intent.putExtra("bean", JSON.toJSONString(dbean));
            intent.putExtra("fcode", dbean.getFcode());
            startActivity(intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageIndicator != null) {
            // Counter is one-based over the image count. Page 0 of 5 images shows "1/5".
            pageIndicator.setText((position + 1) + "/" + (images == null ? 0 : images.size()));
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class BannerImageLoader extends DraweeImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // The banner hands each image slot as a View, and it is expected to be a
            // SimpleDraweeView. The path's string form is used as its URI.
            SimpleDraweeView autoDraweeView = (SimpleDraweeView) imageView;
            autoDraweeView.setImageURI(
                    path.toString());
        }
    }

    // Fades the head bar in and the back button out by the same alpha
    void updateHeadAlpha(int alpha) {
        // Values within 10 of either end snap to the end, so 250 becomes 255 and 8 becomes 0,
        // letting the bar reach fully opaque or fully clear.
        if (alpha >= 245) {
            alpha = 255;
        } else if (alpha <= 10) {
            alpha = 0;
        }
        if (alpha != 0 || alpha != 255) {
            // Each fade starts from the last stored alpha, so successive scroll calls continue
            // from where the previous one ended.
            mBack.startAnimation(createFadeAnimation(255 - scrollAlpha, 255 - alpha));
            mHeadLayout.startAnimation(createFadeAnimation(scrollAlpha, alpha));
        }
        scrollAlpha = alpha;
    }

    private AlphaAnimation createFadeAnimation(int from, int to) {
        AlphaAnimation animation = new AlphaAnimation(CommonUtils.alphaToFraction(from), CommonUtils.alphaToFraction(to));
        // A zero duration with fill-after makes the change take effect at once and stay after the
        // animation ends.
        animation.setDuration(0);
        animation.setFillAfter(true);
        return animation;
    }

    private void updateCollectIcon(boolean isCollect) {
        Drawable drawable = getResources().getDrawable(isCollect ? 2131230878 : 2131230877);
        // The icon is a third of the bottom bar height, for example 22 px for a 66 px bar, drawn
        // above the text.
        drawable.setBounds(0, 0, bottomBarHeight / 3, bottomBarHeight / 3);
        mCollect.setCompoundDrawables(null, drawable, null, null);
        mCollect.setCompoundDrawablePadding(10);
        // This tag is the state read by the collect click: 1 means collected and 0 means not.
        mCollect.setTag(isCollect ? 1 : 0);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

        // Advances the page before requesting, so each load-more asks for the next page.
        pageNum++;
        loadLikeShops();
    }

    /**
     * Opens the link in the app whose package is held in pkg, after checking the package exists.
     * If it is missing, a toast asks for it to be installed, and any failure to start the activity
     * is printed rather than thrown.
     */
    void openTaobaoUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri taobaoUri = Uri.parse(url);
            if (taobaoUri != null) {
                try {
                    boolean installed = false;
                    String pkg = "com.taobao.taobao";
                    if (!TextUtils.isEmpty(pkg)) {
                        try {
                            // getApplicationInfo throws NameNotFoundException when the package is
                            // absent, which leaves installed false.
                            getPackageManager().getApplicationInfo(pkg,
                                    PackageManager.GET_UNINSTALLED_PACKAGES);
                            installed = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            // Taobao is not installed
                        }
                    }
                    if (!installed) {
                        CommonUtils.showToast("请先安装手机淘宝APP");
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, taobaoUri);
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        // The flags start the target in a new task and clear any existing task, so
                        // the link opens on a fresh screen instead of over earlier pages.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("is_refund_order_url", false);
                        intent.putExtra("alloweWebViewHistoryBack", true);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void setLoadingVisible(boolean visible) {
        // The null check lets calls made before mLoadingLayout is bound do nothing instead of
        // failing.
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Grid layout manager that refuses vertical scrolling until canScroll turns true in
     * bindGoodsDetail, keeping the list still while loading.
     */
    private class ScrollLockGridLayoutManager extends GridLayoutManager {

        public ScrollLockGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            if(canScroll){
                return super.canScrollVertically();
            }
            return false;
        }
    }
}
