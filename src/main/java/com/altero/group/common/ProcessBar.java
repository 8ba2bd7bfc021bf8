/*
 * Shows a value as a fill image, with an optional background image, in a scene2d Group. The update
 * methods crop the fill by a share of its full size, shrinking both the region and the image so
 * the texture is cut off rather than squeezed. setLeft, setRight, setTop and setBottom reduce the
 * extent that counts as full, and an optional effect image tracks the fill's right end.
 */
package com.altero.group.common;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ProcessBar extends Group {

    private Image frameImage, fillFrameImage;
    private TextureRegion frame = null, fillFrame = null;
    private float maxValue = 100;
    /**
     * Full fill extent in pixels minus insets; each inset setter subtracts again, so calling one
     * twice subtracts twice.
     */
    private int width = 0, heigh = 0;
    private int left = 0, right = 0, top = 0, bottom = 0;
    private Image bg_group;
    String nameBar = "";
    private int effectX = 0, effectY = 0;
    private Image imageEff;

    public ProcessBar(float maxValue, TextureRegion frame,
            TextureRegion fillFrame, TextureRegion bg_group) {
        super();
        this.maxValue = maxValue;
        this.frame = frame;
        // Copied so cropping in the update methods leaves the caller's region as it was.
        this.fillFrame = new TextureRegion(fillFrame);
        this.width = fillFrame.getRegionWidth();
        this.heigh = fillFrame.getRegionHeight();

        // The group takes its size from the background when one is given, otherwise from the fill.
        if (bg_group != null) {
            this.setSize(bg_group.getRegionWidth(), bg_group.getRegionHeight());
        } else {
            this.setSize(width, heigh);
        }
        if (bg_group != null) {
            this.bg_group = new Image(bg_group);
            this.bg_group.setPosition(
                    0,
                    bg_group.getRegionHeight() / 2
                            - bg_group.getRegionHeight() / 2);
            this.addActor(this.bg_group);
        }
        create();
    }

    public void addPosistionFill(float w, float h) {
        if (this.fillFrameImage != null) {

        }
        this.fillFrameImage.setPosition(w, h);
    }

    public void create() {
        this.fillFrameImage = new Image(fillFrame);
        this.addActor(this.fillFrameImage);

        if (this.frameImage != null) {
            this.frameImage = new Image(frame);
            this.addActor(this.frameImage);
        }
    }

    /**
     * Returns the fill image, not the background image.
     */
    public Image getBG() {
        return this.fillFrameImage;
    }

    public float getMaxValues() {
        return this.maxValue;
    }

    public Vector2 getPosisionFill() {
        if (this.fillFrameImage != null) {
            return new Vector2(this.fillFrameImage.getX(),
                    this.fillFrameImage.getY());
        } else {
            return new Vector2(0, 0);
        }
    }

    /**
     * Draws the group with the shared batch outside any Stage at full alpha; the batch must not
     * already be between begin and end.
     */
    public void renderHealth() {
        G.spriteBatch.begin();
        draw(G.spriteBatch, 1);
        G.spriteBatch.end();
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
        heigh = heigh - bottom;
    }

    /**
     * Puts the effect's right edge at the fill's current right end plus x; y takes effect only at
     * the next updateHorizontal.
     */
    public void setEffect(TextureRegion image, int x, int y) {
        this.effectX = x;
        this.effectY = y;

        this.imageEff = new Image(image);
        this.imageEff.setPosition(fillFrame.getRegionWidth()
                - this.imageEff.getWidth() + this.effectX, 0);
        this.addActor(imageEff);
    }

    public void setLeft(int left) {
        this.left = left;
        width = width - left;
    }

    public void setMaxValue(float max) {
        this.maxValue = max;
    }

    public void setNameBar(String name) {
        this.nameBar = name;
    }

    public void setRight(int right) {
        this.right = right;
        width = width - right;
    }

    public void setTop(int top) {
        this.top = top;
        heigh = heigh - top;
    }

    /**
     * Clamps to 0..maxValue, truncates to a whole percent, then scales the width. Example:
     * maxValue 100, width 200, value 37.9 gives 0.379, then 37 percent, then 74 pixels.
     */
    public void updateHorizontal(float value) {
        if (value > maxValue) {
            value = maxValue;
        } else if (value < 0) {
            value = 0;
        }

        float valueN = (value / maxValue);
        int valueC = (int) (valueN * 100);

        int newWidth = ((valueC * width) / 100);

        fillFrame.setRegionWidth(newWidth);
        this.fillFrameImage.setWidth(newWidth);

        // Keeps the effect at the new right end, shifted by the right and left insets.
        if (this.imageEff != null) {
            this.imageEff.setPosition(fillFrame.getRegionWidth()
                    - this.imageEff.getWidth() + this.effectX - right + left,
                    this.effectY);

        }
    }

    /**
     * Uses the same percent scaling against heigh but with no clamp, so values above maxValue give
     * more than the full height and negative values a negative height.
     */
    public void updateVertical(float value) {
        float valueN = (value / maxValue);
        int valueC = (int) (valueN * 100);

        int newHeight = ((valueC * heigh) / 100);

        this.fillFrameImage.setHeight(newHeight);
        fillFrame.setRegionHeight(newHeight);
    }
}
