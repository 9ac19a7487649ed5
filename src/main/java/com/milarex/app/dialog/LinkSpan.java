/*
 * A clickable span for the privacy dialog text: index 0 opens the user agreement page through its
 * owner, and any other index opens the privacy policy page.
 */
package com.milarex.app.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan {
    final int linkIndex;

    final PrivacyDialog owner;

    LinkSpan(PrivacyDialog owner, int linkIndex) {
        this.owner = owner;
        this.linkIndex = linkIndex;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so the span sets no link color; the color comes from
        // PrivacyDialog's ForegroundColorSpan.
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (this.linkIndex == 0) {
            this.owner.openH5Page("用户协议", "https://docs.example/mmn/#/pages/service");
            return;
        }
        this.owner.openH5Page("隐私政策", "https://docs.example/mmn/#/pages/policy");
    }
}
