/*
 * Tracks a checked flag for a LinearLayout and mirrors it in the background, so code that checks
 * rows through the Checkable interface sees the state highlighted.
 */
package com.brarenia.memetoad.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A LinearLayout that can be checked; shows the activated background while checked.
 */
public class CheckableLinearLayout extends LinearLayout implements Checkable {
    private boolean checked = false;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
      return checked;
    }

    @Override
    public void setChecked(boolean isChecked) {
      checked = isChecked;
      // Resource 0 removes the background, so unchecking clears the highlight instead of restoring
      // any earlier background.
      setBackgroundResource(isChecked ? DrawableResources.abs__list_activated_holo : 0);
    }

    @Override
    public void toggle() {
      setChecked(!checked);
    }
}
