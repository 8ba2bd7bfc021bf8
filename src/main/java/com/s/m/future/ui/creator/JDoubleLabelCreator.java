/*
 * Creates JDoubleLabels that share or copy a single style, turning the first argument into text
 * with toString, so 42 becomes "42".
 */
package com.s.m.future.ui.creator;

import com.s.m.future.ui.element.JDoubleLabel;

/**
 * JDoubleLabel creator with desired style.
 */
public class JDoubleLabelCreator implements JUiElementCreator<JDoubleLabel> {
	
	protected final JDoubleLabel.JDoubleLabelStyle labelStyle;
	
	public JDoubleLabelCreator(JDoubleLabel.JDoubleLabelStyle labelStyle) {
		this.labelStyle = labelStyle;
	}
	
	@Override
	public JDoubleLabel create(boolean replicateStyle, Object... args) {
		// Passing no arguments gives null text, and a null first argument throws.
		String text = args.length > 0 ? args[0].toString() : null;
		return new JDoubleLabel(text, replicateStyle ? new JDoubleLabel.JDoubleLabelStyle(labelStyle) : labelStyle);
	}
	
}
