/*
 * Builds JFlexibleButton instances that share one ButtonStyle and one label creator, adding a
 * label with id -1 and/or an icon with id -2 and packing the button to fit. useNewStyle() arms a
 * one-shot flag: the next build gets a copy of the shared style and passes the flag to the label
 * creator, then every builder resets it to false. Call useNewStyle() right before the build it is
 * meant for, since the first builder that runs clears it.
 */
package com.s.m.future.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.s.m.future.ui.creator.JBasicLabelCreator;
import com.s.m.future.ui.creator.JDoubleLabelCreator;
import com.s.m.future.ui.creator.JUiElementCreator;
import com.s.m.future.ui.element.JDoubleLabel;
import com.s.m.future.ui.element.JFlexibleButton;

public class JFlexibleButtonFactory {

    public final Button.ButtonStyle buttonStyle;
    public final JUiElementCreator<? extends Label> labelCreator;

    protected boolean useNewStyle;

    /**
     * Both default to 5 for every constructor, since all the others delegate to the one taking a
     * label creator.
     */
    protected float labelPadding, iconPadding;

    public JFlexibleButtonFactory(Button.ButtonStyle buttonStyle, BitmapFont font)
    {
        this(buttonStyle, new Label.LabelStyle(font, Color.WHITE));
    }

    public JFlexibleButtonFactory(Button.ButtonStyle buttonStyle, Label.LabelStyle labelStyle)
    {
        this(buttonStyle, new JBasicLabelCreator(labelStyle));
    }

    public JFlexibleButtonFactory(Button.ButtonStyle buttonStyle, JUiElementCreator<? extends Label> labelCreator)
    {
        this.buttonStyle = buttonStyle;
        this.labelCreator = labelCreator;
        labelPadding = 5;
        iconPadding = 5;
    }

    public JFlexibleButtonFactory(Button.ButtonStyle buttonStyle, JDoubleLabel.JDoubleLabelStyle labelStyle)
    {
        this(buttonStyle, new JDoubleLabelCreator(labelStyle));
    }

    public JFlexibleButton basic()
    {
        // The style is chosen before the flag is reset; swapping these lines would always hand out
        // the shared style.
        JFlexibleButton button = new JFlexibleButton(confirmButtonStyle());
        useNewStyle = false;
        return button;
    }

    public JFlexibleButton basicWithIcon(TextureRegion icon)
    {
        return basicWithIcon(icon, 1);
    }

    public JFlexibleButton basicWithIcon(TextureRegion icon, float scale)
    {
        // Scales the region's own size; a 32x16 region at scale 2 gives a 64x32 icon.
        return basicWithIcon(icon, icon.getRegionWidth() * scale, icon.getRegionHeight() * scale);
    }

    public JFlexibleButton basicWithIcon(TextureRegion icon, float width, float height)
    {
        Image iconImage = new Image(icon);
        iconImage.setSize(width, height);
        return basicWithIcon(iconImage);
    }

    public JFlexibleButton basicWithIcon(Actor icon)
    {
        JFlexibleButton button = new JFlexibleButton(confirmButtonStyle());
        // -2 is the icon id
        button.addActorWithId(-2, icon)
                .size(icon.getWidth(), icon.getHeight())
                .pad(iconPadding);
        button.pack();
        useNewStyle = false;
        return button;
    }

    protected Button.ButtonStyle confirmButtonStyle()
    {
        // With the flag set, the new button gets a copy, so changing its style later leaves the
        // shared buttonStyle untouched; otherwise all such buttons share one style object.
        return useNewStyle ? new Button.ButtonStyle(buttonStyle) : buttonStyle;
    }

    public JFlexibleButton image(Drawable up, Drawable down)
    {
        return image(up, down, null);
    }

    public JFlexibleButton image(Drawable up, Drawable down, Drawable checked)
    {
        // Builds its own style from the drawables and ignores buttonStyle, but still clears the
        // flag.
        useNewStyle = false;
        return new JFlexibleButton(new Button.ButtonStyle(up, down, checked));
    }

    public JFlexibleButton image(TextureRegion... textureRegions)
    {
        // Regions map in order to up, down and checked, and missing ones become null; an empty
        // call throws ArrayIndexOutOfBoundsException at index 0.
        return image(new TextureRegionDrawable(textureRegions[0]),
                textureRegions.length > 1 ? new TextureRegionDrawable(textureRegions[1]) : null,
                textureRegions.length > 2 ? new TextureRegionDrawable(textureRegions[2]) : null);
    }

    public JFlexibleButton text(String text)
    {
        JFlexibleButton button = new JFlexibleButton(confirmButtonStyle());
        // -1 is the label id
        button.addActorWithId(-1, labelCreator.create(useNewStyle, text));
        button.pack();
        useNewStyle = false;
        return button;
    }

    public JFlexibleButton textWithIcon(String text, TextureRegion icon)
    {
        return textWithIcon(text, icon, 1);
    }

    public JFlexibleButton textWithIcon(String text, TextureRegion icon, float scale)
    {
        return textWithIcon(text, icon, icon.getRegionWidth() * scale, icon.getRegionHeight() * scale);
    }

    public JFlexibleButton textWithIcon(String text, TextureRegion icon, float width, float height)
    {
        Image iconImage = new Image(icon);
        iconImage.setSize(width, height);
        return textWithIcon(text, iconImage);
    }

    public JFlexibleButton textWithIcon(String text, Actor icon)
    {
        JFlexibleButton button = new JFlexibleButton(confirmButtonStyle());
        // The inner sides get a quarter of both paddings, so with the defaults of 5 the icon's
        // right and the label's left each get 2.5, a gap of 5 between them, while the outer sides
        // keep full padding.
        button.addActorWithId(-2, icon)
                .size(icon.getWidth(), icon.getHeight())
                .pad(iconPadding)
                .padRight((labelPadding + iconPadding) / 4);
        button.addActorWithId(-1, labelCreator.create(useNewStyle, text))
                .pad(labelPadding)
                .padLeft((labelPadding + iconPadding) / 4);
        button.pack();
        button.isChecked();
        useNewStyle = false;
        return button;
    }

    public JFlexibleButtonFactory useNewStyle()
    {
        return useNewStyle(true);
    }

    public JFlexibleButtonFactory useNewStyle(boolean val)
    {
        useNewStyle = val;
        return this;
    }

}
