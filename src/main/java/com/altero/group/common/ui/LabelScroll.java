/*
 * Label that, when its text is longer than a set number of characters, shows a moving window over
 * it like a marquee. act moves the window one character about every 0.2 seconds and wraps it back
 * to the start.
 */
package com.altero.group.common.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelScroll extends Label {
	private final float TIME_UPDATE_TEXT = 0.2f;
	int iMax_text_show = 0;
	int iMin = 0;
	int iMax = 0;
	String strText = "";
	float timeUpdate = 0;

	public LabelScroll(int max_show, CharSequence text, LabelStyle style) {
		super(text, style);
		iMax_text_show = max_show;
		iMax = iMax_text_show;
		strText = text.toString();
		// Doubling the text lets the window slide across the join. For "ABCDEF" with max 4 it
		// becomes "ABCDEF-ABCDEF-" (14 characters), showing "ABCD", then "BCDE", up to "F-AB" and
		// "-AB" windows, and so on.
		if (strText.length() > iMax_text_show) {
			strText += "-" + text.toString() + "-"; // lay chuoi dai nhat

		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (iMax_text_show > 0) {
			if (strText.length() > iMax_text_show) {
				if (timeUpdate <= 0) {
					setText(strText.substring(iMin, iMax));
					iMin++;
					iMax++;
					// After substring(10, 14) in the 14-character example, iMax reaches 15 and the
					// window restarts at 0..4.
					if (iMax > strText.length()) {
						iMin = 0;
						iMax = iMax_text_show;
					}
				}
			}
		}
		// Resets the timer only after it has run out, so the text steps once per 0.2 seconds of
		// delta instead of every frame.
		if (timeUpdate <= 0) {
			timeUpdate = TIME_UPDATE_TEXT;

		} else {
			timeUpdate -= delta;
		}
	}

	// không bị đè text
	@Override
	public void setText(CharSequence newText) {
		super.setText(newText);
		// act's own window text is always a substring of strText, so it keeps the scroll state;
		// only unrelated text replaces it, and that text scrolls as given, without the doubled
		// form.
		if (!strText.contains(newText)) {
			strText = newText.toString();
			iMin = 0;
			iMax = iMax_text_show;
		}
	}
}
