/*
 * A Table whose add(String) wraps the text in a JDoubleLabel that uses the style given to the
 * constructor.
 */
package com.s.m.future.ui.element;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.esotericsoftware.tablelayout.Cell;

/**
 * Table that constructs {@link JDoubleLabel} when constructing labels with text only.
 */
public class JTableWithDoubleLabel extends Table {
	
	protected JDoubleLabel.JDoubleLabelStyle labelStyle;
	
	public JTableWithDoubleLabel() {
		super();
	}
	
	public JTableWithDoubleLabel(JDoubleLabel.JDoubleLabelStyle labelStyle) {
		this();
		this.labelStyle = labelStyle;
	}
	
	@Override
	public Cell add(String text) {
		// The no-argument constructor leaves the style null, so add(String) then throws
		// IllegalStateException.
		if (labelStyle == null) {
			throw new IllegalStateException("Table must have a skin set to use this method.");
		} else {
			return super.add(new JDoubleLabel(text, labelStyle));
		}
	}
}
