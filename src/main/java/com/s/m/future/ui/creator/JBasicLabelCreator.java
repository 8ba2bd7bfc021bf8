/*
 * Creates Labels whose first argument, if there is one, is the text, and copies the style when
 * asked so that changes to one label's style don't reach the shared one.
 */
package com.s.m.future.ui.creator;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Basic variant of label creator.
 */
public class JBasicLabelCreator implements JUiElementCreator<Label> {
	
	protected final Label.LabelStyle labelStyle;
	
	public JBasicLabelCreator(Label.LabelStyle labelStyle) {
		this.labelStyle = labelStyle;
	}
	
	@Override
	public Label create(boolean replicateStyle, Object... args) {
		CharSequence text = args.length > 0 ? (CharSequence) args[0] : null;
		return new Label(text, replicateStyle ? new Label.LabelStyle(labelStyle) : labelStyle);
	}
	
}
