/*
 * Builds styled scene2d widgets and shares one default click sound among them. The constructors
 * chain, so each larger one first sets the sound and the smaller font styles, then adds its own
 * label style. Click-style buttons play either the sound they were given or the shared default,
 * then run their Runnable. The press/release variants instead run separate callbacks on touch down
 * and up. createTextButton with texture regions reads the font from styleButtonFont44, so
 * textButtonStyle must be called before it.
 */
package com.altero.group.common;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class UIFactory {
	/**
	 * Label style built from the 32 font, with no colour set; stays null when only the sound
	 * constructor is used.
	 */
	public Label.LabelStyle labelstyleFont32; // class load font 32
	public Label.LabelStyle labelstyleFont44; // class load font 44
	/**
	 * Built in white by the four-font constructor, but without a colour when
	 * createLabelStyleFontButton sets it.
	 */
	public Label.LabelStyle labelstyleFontButton;

	/**
	 * Stays null until createBigNumberFont is called.
	 */
	public Label.LabelStyle labelstyleBigNumberFont;

	// sound click deafult
	public Sound soundClick;

	/**
	 * Set only by textButtonStyle; createTextButton(text, region_normal, region_down, r) reads its
	 * font.
	 */
	public TextButton.TextButtonStyle styleButtonFont44;

	/**
	 * Base constructor that every other constructor chains to, so soundClick is always assigned
	 * first.
	 */
	public UIFactory(Sound click) {
		this.soundClick = click;
	}

	// Load labelstyleFont32
	public UIFactory(BitmapFont font32, Sound soundClick) {
		this(soundClick);
		labelstyleFont32 = createLabelStype(font32, null);
	}

	// Load labelstyleFont32 , labelstyleFont44
	public UIFactory(BitmapFont font32, BitmapFont font44, Sound click) {
		this(font32, click);
		labelstyleFont44 = createLabelStype(font44, null);
	}

	/**
	 * Leaves labelstyleBigNumberFont and styleButtonFont44 null; they need their own setter calls.
	 */
	public UIFactory(BitmapFont font32, BitmapFont font44, BitmapFont fontBtn,
			Sound sound) {
		this(font32, font44, sound);
		labelstyleFontButton = createLabelStype(fontBtn, Color.WHITE);
	}

	// if = null > play soundClick default
	private void playSoundClick(Sound sound) {
		// A null argument falls back to soundClick, so callers can pass null to get the default
		// sound.
		if (sound != null) {
			AudioManager.playSound(sound);
		} else {
			// Neu khong co sound truyen vao thi pai sound soundClick default
			AudioManager.playSound(soundClick);
		}
	}

	// Tao hieu ung cho Button
	public void EffectButton(Button button) {
		// Tao action kích thước
		SequenceAction seq = Actions.sequence(Actions.delay(1.0f),
				Actions.scaleTo(0.8f, 0.8f, 0.8f),
				Actions.scaleTo(1.3f, 1.1f, 1.2f),
				Actions.scaleTo(1, 1, 0.3f));
		// One cycle lasts 3.3 seconds (1.0 delay + 0.8 shrink + 1.2 grow + 0.3 settle) and repeats
		// until the action is removed from the button.
		RepeatAction action = Actions.forever(seq);
		button.addAction(action);
	}

	public void createBigNumberFont(BitmapFont bitmapFont) {
		this.labelstyleBigNumberFont = createLabelStype(bitmapFont, Color.WHITE);
	}

	// Tao button default :
	public Button createButton(TextureRegion region_normal,
			TextureRegion region_down, final Sound sound, final Runnable r) {
		// Uses the given sound on click; with a null sound the default soundClick plays.
		Button btn = new Button(new TextureRegionDrawable(region_normal),
				new TextureRegionDrawable(region_down));
		// With a null Runnable no listener is added, so the button shows its pressed image but
		// plays no sound.
		if (r != null) {
			btn.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(sound);
					r.run();
				}
			});
		}
		return btn;
	}

	// Tao button default :
	public Button createButton(TextureRegion region_normal,
			TextureRegion region_down, final Runnable r) {
		// Always plays the default soundClick, and unlike the other overloads it also starts the
		// endless pulse animation.
		Button btn = new Button(new TextureRegionDrawable(region_normal),
				new TextureRegionDrawable(region_down), null);
		if (r != null) {
			btn.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(soundClick);
					r.run();
				}

				// Both touch overrides only pass through to ClickListener, so clicks behave as in
				// the other overloads.
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					return super.touchDown(event, x, y, pointer, button);
				};

				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
				};
			});
		}
		EffectButton(btn);
		return btn;
	}

	public Button createButton(TextureRegion region_normal,
			TextureRegion region_down, final Runnable r_down,
			final Runnable r_up) {
		Button btn = new Button(new TextureRegionDrawable(region_normal),
				new TextureRegionDrawable(region_down));
		// Uses a plain InputListener rather than ClickListener, so no click sound plays and r_up
		// runs on any release, even one outside the button.
		btn.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (r_down != null) {
					r_down.run();
				}
				// Returning true claims the touch, which is what makes touchUp reach this
				// listener; it is returned even when r_down is null.
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (r_up != null) {
					r_up.run();
				}

			}
		});
		return btn;
	}

	// createImageUpDown default :
	public Image createImageUpDown(TextureRegion region_normal,
			final Runnable r_down, final Runnable r_up) {
		Image image = new Image(region_normal);
		// Same touch-down/touch-up handling as the three-Runnable createButton, but on a plain
		// image with no pressed state.
		image.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (r_down != null) {
					r_down.run();
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				if (r_up != null) {
					r_up.run();
				}

			}
		});
		return image;
	}

	public void createLabelStyleFontButton(BitmapFont font_button) {
		this.labelstyleFontButton = createLabelStype(font_button, null);
	}

	// create class labelStype
	public Label.LabelStyle createLabelStype(BitmapFont fot, Color color) {
		return new Label.LabelStyle(fot, color);
	}

	// Tao background cho Button/
	public NinePatch createNinePatch(TextureRegion region) {
		// Keeps a 10 pixel border on every side unstretched when the patch is resized.
		return new NinePatch(region, 10, 10, 10, 10);
	}

	public TextButton createTextButton(String text, TextureRegion region_normal,
			TextureRegion region_down, final Runnable r) {
		// Throws NullPointerException if textButtonStyle has not been called, because
		// styleButtonFont44 is still null.
		TextButton btn = new TextButton(
				text,
				createTextbuttonStyle(region_normal, region_down,
						styleButtonFont44.font));
		if (r != null) {
			btn.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(soundClick);
					r.run();
				}
			});

		}

		return btn;
	}

	// Tao button default :
	public TextButton createTextButton(String text,
			TextButton.TextButtonStyle styleButton, final Sound sound, final Runnable r) {
		TextButton btn = new TextButton(text, styleButton);
		if (r != null) {
			btn.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(sound);
					r.run();
				}
			});
		}
		return btn;
	}

	public TextButton createTextButton(String text,
			TextButton.TextButtonStyle styleButton, final Runnable r) {
		TextButton btn = new TextButton(text, styleButton);
		if (r != null) {
			btn.addListener(new ClickListener() {
				public void clicked(InputEvent event, float x, float y) {
					playSoundClick(soundClick);
					r.run();
				}
			});
		}
		return btn;
	}

	public TextButton.TextButtonStyle createTextbuttonStyle(TextureRegion region_normal,
			TextureRegion region_down, BitmapFont font) {
		TextButton.TextButtonStyle styleButton = new TextButton.TextButtonStyle();
		// Uses 5 pixel borders, narrower than createNinePatch's 10.
		NinePatch patch_normal = new NinePatch(region_normal, 5, 5, 5, 5);

		NinePatch patch_down = new NinePatch(region_down, 5, 5, 5, 5);
		styleButton.up = new NinePatchDrawable(patch_normal);
		styleButton.down = new NinePatchDrawable(patch_down);
		styleButton.font = font;
		return styleButton;
	}

	public Window.WindowStyle createWindownStype(BitmapFont fot) {
		// Defaults to white title text and no background.
		return createWindownStype(fot, Color.WHITE, null);
	}

	public Window.WindowStyle createWindownStype(BitmapFont fot, Color color) {
		return createWindownStype(fot, color, null);
	}

	public Window.WindowStyle createWindownStype(BitmapFont fot, Color color,
			Drawable drawble) {
		return new Window.WindowStyle(fot, color, drawble);
	}

	public void textButtonStyle(TextureRegion region_normal,
			TextureRegion region_down, BitmapFont font) {
		styleButtonFont44 = createTextbuttonStyle(region_normal, region_down,
				font);
	}
}
