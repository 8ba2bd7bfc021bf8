/*
 * Shows a skill as a circular cooldown bar that fills as elapsed time is fed to setProgress, then
 * switches to a pulsing ready state. Time accumulates toward MAX_TIME as a percentage, and
 * reaching 100 sets isEnable, which stops accumulation and changes what draw renders. The listener
 * from addLicklistener runs its callback only while ready, unlocked and not disabled, then resets
 * the cooldown. The regions array is indexed throughout: 0 the background image, 1 the bar texture
 * and size, 2 the ready overlay.
 */
package com.altero.group.common;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.altero.group.angrydragon.specific.Utils;

public class SkillProgress extends  ProgressCircleBar{
    private float MAX_TIME = 0;
    private float time_current = 0;
    private int manaUse = 0;
    private boolean isEnable  = false;
    float alpha = 1;
    boolean alphaup = false;
    boolean notUse = false;

    boolean isDisableLick = false;

    private TextureRegion[] textureRegion;

    private Image enable;

    private Image imageprogress;

    /**
     * Needs at least three regions, and time should be above zero because setProgress divides by
     * it.
     */
    public SkillProgress(float time,int manaUse ,TextureRegion ...regions)
    {
        super();
        this.MAX_TIME =time;
        this.textureRegion = regions;
        this.manaUse = manaUse;
        setTextureRegion(textureRegion[1]);
        setType(1);
        enable = new Image(textureRegion[2]);
        imageprogress = new Image(textureRegion[0]);
        setSize(textureRegion[1].getRegionWidth(),textureRegion[1].getRegionHeight());
        imageprogress.setTouchable(Touchable.disabled);
        enable.setTouchable(Touchable.disabled);
    }

    public SkillProgress(float time,TextureRegion ...regions)
    {
        this(time,0, regions);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Centres both images on region 1, offset by x and y; the int division truncates, so a
        // 64-wide region with a 48-wide image at x=10 gives 32-24+10=18.
        enable.setPosition((textureRegion[1].getRegionWidth()/2-enable.getWidth()/2)+x,textureRegion[1].getRegionHeight()/2-enable.getHeight()/2+y);
        imageprogress.setPosition(textureRegion[1].getRegionWidth()/2-imageprogress.getWidth()/2+x,textureRegion[1].getRegionHeight()/2-imageprogress.getHeight()/2+y);
    }

    /**
     * A null callback adds nothing and leaves touchability unchanged; each call adds one more
     * listener.
     */
    public void addLicklistener(final Runnable run)
    {
        if(run != null)
        {
            addListener(new ClickListener()
            {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(isEnable && !notUse && !isDisableLick)
                    {
                        run.run();
                        // Resetting right after the callback restarts the cooldown, so the skill
                        // cannot fire again until the bar refills.
                        reset();
                    }
                    super.clicked(event, x, y);
                }

                @Override
                public boolean touchDown(InputEvent event,
                                         float x, float y, int pointer, int button) {


                    Utils.showMessage("Down Skill");

                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y,
                                    int pointer, int button) {

                    Utils.showMessage("Touch Up Skill");
                    super.touchUp(event, x, y, pointer, button);
                }
            });
            setTouchable(Touchable.enabled);
        }
    }

    @Override
    public void setProgress(float time) {

        if(!isEnable) {
            time_current = time_current + time;
            // With MAX_TIME 5 and steps of 0.5, the tenth call gives 5*100/5=100 and enables the
            // skill; the step that crosses the limit can pass a value above 100.
            float  progess=  ((time_current) * 100 / MAX_TIME);
            if( progess >= 100)
            {
                isEnable = true;
            }
            super.setProgress(progess);
        }else
        {
            // Once ready, the bar is held full and elapsed time stops growing until reset.
            super.setProgress(100);
        }



    }



    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if(isEnable) {
            // Alpha swings between about 0.5 and 1 in steps of 0.02 per draw, about 25 draws each
            // way.
            if (alphaup) {
                alpha += 0.02f;
                if (alpha >= 1) {
                    alphaup = false;
                }
            } else {
                alpha -= 0.02f;
                if (alpha <= 0.5) {
                    alphaup = true;
                }
            }

            // When locked, the overlay is drawn first so the background image covers it; otherwise
            // the overlay sits on top.
            if (notUse) {
                enable.draw(batch, alpha);
                imageprogress.draw(batch, 1);
            } else {
                imageprogress.draw(batch, 1);
                enable.draw(batch, alpha);
            }
        }else
        {
            imageprogress.draw(batch, 1);
            super.draw(batch,parentAlpha);
        }
    }

    public float getMaxTime()
    {
        return MAX_TIME;
    }

    public int getUseMana()
    {
        return manaUse;
    }

    public boolean isDisableLick() {
        return isDisableLick;
    }

    public boolean isFinish()
    {
        return isEnable ;
    }

    public boolean isLockLick() {
        return notUse;
    }

    /**
     * Leaves the pulse, lock and disable flags as they are.
     */
    public void reset()
    {
        time_current = 0;
        isEnable  = false;
    }

    public void setDisableLick(boolean disableLick) {
        isDisableLick = disableLick;
    }

    public void setLockLick(boolean notUse) {
        this.notUse = notUse;
    }
}
