/*
 * Shows short text messages that float up and fade on a Stage of their own. Each add call queues a
 * JCode on a private executor, and that code builds the label, its stroke and its animation. Each
 * update call then advances the executor, the shared wait delay and the stage, and draws the
 * stage. The wait field staggers the toasts: each new one is hidden for the current wait, which
 * then grows by a quarter of that toast's lifetime. Each frame shrinks wait by the frame time,
 * down to zero. The stroke and colour settings are read when the queued code runs.
 */
package com.s.m.future.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.s.m.future.core.JCode;
import com.s.m.future.core.JCodeExecutor;
import com.s.m.future.resources.JResourceBag;
import com.s.m.future.resources.JResourceManager;
import com.s.m.future.resources.JResourcePointer;
import com.s.m.future.ui.action.JActions;
import com.s.m.future.ui.element.JStaticStroke;

public class JToast implements Disposable {
    public static final float LONG_DURATION = 4.0f;
    public static final float SHORT_DURATION = 2.0f;
    private final JCodeExecutor codeExecutor = new JCodeExecutor();
    protected JResourceBag bag;
    protected boolean enableStroke;
    protected BitmapFont font;
    protected Label.LabelStyle labelStyle;
    protected Color strokeColor;
    protected float strokeSize;
    protected Stage stage;
    private final Color transparent;
    protected Color textColor;
    protected float wait;

    public JToast(float width, float height, JResourceManager resourceManager, JResourcePointer fontPointer) {
        // White with zero alpha is the target colour for the fade-out, so the text fades without
        // changing hue.
        Color color = new Color(1.0f, 1.0f, 1.0f, 0.0f);
        this.transparent = color;
        this.enableStroke = true;
        this.strokeSize = 2.0f;
        // These are copies, so the setters can change them in place with set() without changing
        // the shared Color constants.
        this.strokeColor = new Color(Color.BLACK);
        this.textColor = new Color(Color.WHITE);
        this.bag = resourceManager.add(fontPointer);
        // Block until the font resource has finished loading
        while (!this.bag.update()) {
        }
        this.font = (BitmapFont) this.bag.get(fontPointer);
        this.labelStyle = new Label.LabelStyle(this.font, Color.WHITE);
        this.stage = new Stage(width, height);
    }

    public void add(String message) {
        // The default of 2 seconds matches SHORT_DURATION.
        add(message, 2.0f);
    }

    public void add(final String message, float lifetime) {
        // A final copy is needed so the anonymous JCode can capture the lifetime.
        final float lifetime1 = lifetime;
        new JCode(this.codeExecutor) {
            @Override
            protected void run() {
                Label label = new Label(message, JToast.this.labelStyle);
                label.setColor(JToast.this.textColor);
                label.setWrap(true);
                label.setAlignment(Align.center | Align.bottom);
                label.setAlignment(Align.bottom, Align.center);
                // The label is half the stage width and centred. For example, on an 800×480 stage
                // it is 400 wide at x=200, its bottom sits at y=144, and it then rises 240 units.
                label.setSize(JToast.this.stage.getWidth() / 2.0f, JToast.this.stage.getHeight());
                label.setPosition((JToast.this.stage.getWidth() - label.getWidth()) / 2.0f, JToast.this.stage.getHeight() * 0.3f);
                // The toast stays hidden for the delay, then moves up half the stage height while
                // it fades, both over the lifetime, and then removes itself.
                SequenceAction sequence = JActions.sequence(JActions.visible(false), JActions.delay(JToast.this.wait), JActions.visible(true), JActions.parallel(JActions.moveBy(0.0f, JToast.this.stage.getHeight() * 0.5f, lifetime1, Interpolation.pow2Out), JActions.color(JToast.this.transparent, lifetime1, Interpolation.pow3In)), JActions.removeActor());
                if (JToast.this.enableStroke) {
                    Group group = new Group();
                    final JStaticStroke stroke = JStaticStroke.strokeIt(label, JToast.this.strokeSize, JToast.this.strokeColor, JToast.this.stage.getSpriteBatch());
                    group.addActor(stroke);
                    group.addActor(label);
                    // The stroke is disposed only after removeActor, so its resources last for the
                    // whole animation.
                    sequence.addAction(JActions.run(new Runnable() {
                        @Override
                        public void run() {
                            stroke.dispose();
                        }
                    }));
                    group.addAction(sequence);
                    JToast.this.stage.addActor(group);
                } else {
                    label.addAction(sequence);
                    JToast.this.stage.addActor(label);
                }
                // Stagger the next toast so consecutive messages don't overlap
                JToast.this.wait += lifetime1 / 4.0f;
            }
        }.addToExecutor();
    }

    @Override
    public void dispose() {
        // The stage is released first, then the bag that owns the loaded font.
        this.stage.dispose();
        this.bag.dispose();
    }

    public void setEnableStroke(boolean enableStroke) {
        this.enableStroke = enableStroke;
    }

    public void setStrokeColor(Color strokeColor) {
        this.strokeColor.set(strokeColor);
    }

    public void setStrokeSize(float size) {
        this.strokeSize = size;
    }

    public void setTextColor(Color textColor) {
        this.textColor.set(textColor);
    }

    public void update() {
        float delta = Gdx.graphics.getDeltaTime();
        this.codeExecutor.update(delta);
        // The clamp stops idle time from building up negative credit. Without it, toasts added
        // after a quiet period would not be staggered.
        this.wait -= delta;
        if (this.wait < 0.0f) {
            this.wait = 0.0f;
        }
        this.stage.act(delta);
        this.stage.draw();
    }
}
