/*
 * Creates scene2d Labels through a creator, optionally wrapped to a fixed width and aligned; every
 * path goes through simple, which hands the one-shot useNewStyle flag to the creator and then
 * clears it. The flag is protected and starts false, so only subclasses can set it.
 */
package com.s.m.future.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.s.m.future.ui.creator.JBasicLabelCreator;
import com.s.m.future.ui.creator.JUiElementCreator;

public class JLabelFactory {

    protected final JUiElementCreator<Label> creator;

    protected boolean useNewStyle;

    public JLabelFactory(BitmapFont bitmapFont)
    {
        this(new Label.LabelStyle(bitmapFont, Color.WHITE));
    }

    public JLabelFactory(Label.LabelStyle labelStyle)
    {
        this(new JBasicLabelCreator(labelStyle));
    }

    public JLabelFactory(JUiElementCreator<Label> creator)
    {
        this.creator = creator;
        useNewStyle = false;
    }

    public Label center(CharSequence text, float width)
    {
        Label label = simple(text);
        label.setWidth(width);
        // Wrapping uses the width set just above, so the text breaks at that width.
        label.setWrap(true);
        label.setAlignment(Align.center);
        return label;
    }

    public Label left(CharSequence text, float width)
    {
        Label label = simple(text);
        label.setWidth(width);
        label.setWrap(true);
        // Align.top keeps wrapped text anchored to the top when the label is taller than its
        // lines; center has no top flag, so it centres vertically as well.
        label.setAlignment(Align.top | Align.left);
        return label;
    }

    public Label right(CharSequence text, float width)
    {
        Label label = simple(text);
        label.setWidth(width);
        label.setWrap(true);
        label.setAlignment(Align.top | Align.right);
        return label;
    }

    public Label simple(CharSequence text)
    {
        Label label = creator.create(useNewStyle, text);
        useNewStyle = false;
        return label;
    }

}
