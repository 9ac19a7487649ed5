/*
 * Shows a consent dialog: a title, a text whose two policy names are colored clickable links, and
 * a disagree and an agree button. IDialog's constructor inflates dialog_privacy and calls
 * initViews here, which styles the views and binds the buttons to click indexes. A LinkSpan click
 * calls back into openH5Page, which opens an H5Activity with the page title and a URL carrying app
 * and company details. Width and height are fractions of the screen values IDialog stored in
 * initData.
 */
package com.milarex.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milarex.app.activity.H5Activity;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.R;

public class PrivacyDialog extends IDialog {
    TextView titleView;
    TextView disagreeButton;
    TextView agreeButton;
    private TextView contentText;

    public PrivacyDialog(Activity activity) {
        super(activity);
    }

    /**
     * Called from IDialog.initDialog during construction, after initData has set screenWidth; for
     * example, a screenWidth of 1000 gives 450.
     */
    @Override
    protected int getDialogWidth() {
        double screenWidth = this.screenWidth;
        Double.isNaN(screenWidth);
        return (int) (screenWidth * 0.45D);
    }

    /**
     * For example, a screenHeight of 2000 gives a height of 1600.
     */
    @Override
    protected int getDialogHeight() {
        double screenHeight = this.screenHeight;
        Double.isNaN(screenHeight);
        return (int) (screenHeight * 0.8D);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
    }

    @Override
    protected void initViews() {
        // Must run first so that contentView exists. The lookups below expect privacy_title,
        // privacy_content, privacy_disagree and privacy_agree in the layout, and a missing id
        // makes the following setText call throw.
        super.initViews();

        this.titleView = findViewById(R.id.privacy_title);
        // privacy_title is a format string whose argument is the app name.
        this.titleView.setText(getContextResources().getString(R.string.privacy_title, new Object[]{getContextResources().getString(R.string.app_name)}));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(20.0F);
        setContentBackground(gradientDrawable);

        this.contentText = findViewById(R.id.privacy_content);

        // the two bracketed titles at 8..12 and 15..19 become colored links
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        int colorSpan = getContextResources().getColor(R.color.privacy_link);
        // Offsets 8..12 cover only the four title characters, not
        // the brackets, so they must change with the text.
        spannableString.setSpan(new ForegroundColorSpan(colorSpan), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        colorSpan = getContextResources().getColor(R.color.privacy_link);
        spannableString.setSpan(new ForegroundColorSpan(colorSpan), 15, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new LinkSpan(this, 0), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new LinkSpan(this, 1), 15, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches on to the LinkSpan
        // onClick handlers.
        this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
        this.contentText.setText(spannableString);

        // Both buttons share this one params object, sized to a third of screenHeight by 0.7
        // density. For example, density 60 gives a height of 42.
        int i = this.screenHeight / 3;
        double d = this.density;
        Double.isNaN(d);
        Double.isNaN(d);
        // For example, a screenHeight of 1080 gives a button width of 360.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, (int) (d * 0.7D));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        this.disagreeButton = findViewById(R.id.privacy_disagree);
        this.disagreeButton.setLayoutParams(layoutParams);
        this.disagreeButton.setText("不同意");

        gradientDrawable = new GradientDrawable();
        // Integer division, so a density of 61 gives a radius of 30. The disagree button gets an
        // outline 3 wide, and the agree button below gets a fill in the same color.
        gradientDrawable.setCornerRadius((this.density / 2));
        gradientDrawable.setStroke(3, getContextResources().getColor(R.color.privacy_button));
        this.disagreeButton.setBackground(gradientDrawable);

        // Click index 0 means disagree and 1 means agree, as reported to onDialogButtonClick.
        bindClick(this.disagreeButton, 0);
        this.agreeButton = findViewById(R.id.privacy_agree);
        this.agreeButton.setLayoutParams(layoutParams);
        this.agreeButton.setText("同意");

        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((this.density / 2));
        gradientDrawable.setColor(getContextResources().getColor(R.color.privacy_button));
        this.agreeButton.setBackground(gradientDrawable);

        bindClick(this.agreeButton, 1);
    }

    @Override
    protected void initData(Object... paramVarArgs) {
        super.initData(paramVarArgs);
    }

    /**
     * Reached from LinkSpan.onClick and uses the Activity passed to the only constructor. The five
     * resource strings are appended to the URL under the keys aname, cname, caddress, ctime and
     * ctel before it goes into the url extra.
     */
    void openH5Page(String title, String webUrl) {
        webUrl = CommonUtils.appendParams(webUrl, new String[][]{

                {"aname", getContextResources().getString(R.string.app_name)},
                {"cname", getContextResources().getString(R.string.company_name)},
                {"caddress", getContextResources().getString(R.string.company_address)},
                {"ctime", getContextResources().getString(R.string.company_time)},
                {"ctel", getContextResources().getString(R.string.company_tel)}});


        Intent intent = new Intent(getActivity(), H5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", webUrl);
        getActivity().startActivity(intent);
    }

    @Override
    protected float getDimAmount() {
        // A darker backdrop than IDialog's default of 0.5.
        return 0.8F;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy;
    }
}
