// Stand-in for Broccoli (me.samlss.broccoli), which no registry serves: only the members this app calls.
// Shows placeholders over views while their content loads: show() swaps each view's background for its
// placeholder drawable (and hides a text view's text); removeAllPlaceholders() puts the views back.
package me.samlss.broccoli;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

public class Broccoli {
    private final Map<View, PlaceholderParameter> placeholders = new LinkedHashMap<>();
    private final Map<View, Drawable> savedBackgrounds = new LinkedHashMap<>();
    private final Map<View, ColorStateList> savedTextColors = new LinkedHashMap<>();

    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.view != null) {
            placeholders.put(parameter.view, parameter);
        }
        return this;
    }

    public void show() {
        for (PlaceholderParameter p : placeholders.values()) {
            if (savedBackgrounds.containsKey(p.view)) {
                continue;
            }
            savedBackgrounds.put(p.view, p.view.getBackground());
            p.view.setBackground(p.drawable);
            if (p.view instanceof TextView) {
                TextView text = (TextView) p.view;
                savedTextColors.put(text, text.getTextColors());
                text.setTextColor(0);
            }
        }
    }

    public void removeAllPlaceholders() {
        for (Map.Entry<View, Drawable> e : savedBackgrounds.entrySet()) {
            e.getKey().setBackground(e.getValue());
        }
        for (Map.Entry<View, ColorStateList> e : savedTextColors.entrySet()) {
            ((TextView) e.getKey()).setTextColor(e.getValue());
        }
        savedBackgrounds.clear();
        savedTextColors.clear();
        placeholders.clear();
    }
}
