/*
 * Draws an entity either as a single TextureRegion or as the current frame of an optional
 * Animator, placed at a given x,y plus an offset dx,dy and scaled, optionally about a custom
 * origin. The nested Animator maps integer ids to sequences of frame indexes: play selects one,
 * and update, which Visual.update forwards the frame time to, advances the clock and picks the
 * frame. draw hands off to a VisualCustomDraw when one is set; otherwise drawNoCustom chooses a
 * Helper draw call from useCustomOrigin. Visuals can also be linked into separate previous and
 * next chains, and the component carries flags and timers that have no logic here.
 */
package com.altero.group.angrydragon.components;

import com.artemis.Component;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.altero.group.common.Helper;

import java.util.HashMap;

public class Visual extends Component {
	private TextureRegion textureRegion = null;
	private float dx = 0f, dy = 0f, width = 0f, height = 0f, originX = 0f,
			originY = 0f, scaleX = 1f, scaleY = 1f;
	/**
	 * Selects the draw mode: 0 uses Helper.drawR, 1 uses drawRCoordinates with originX/originY,
	 * and 2 uses drawRWH with width and height. Mode 2 applies only to a plain texture, and any
	 * other value draws nothing.
	 */
	private int useCustomOrigin = 0;
	private VisualCustomDraw customDraw = null;
	private boolean enabled = true;
	/**
	 * Two independent singly linked lists, one through previousChain and one through nextChain.
	 */
	private Visual previousChain = null, nextChain = null;
	private Animator animator = null;
	private boolean isFinish = false;
	private boolean isParallaxBg = false;
	private float timeColor = 0, timer = 0;
	public Vector3 speed = new Vector3(150,0,0);

	public static interface VisualCustomDraw {
		void draw(Visual visual, SpriteBatch batch, float x, float y);
	}

	public static interface VisualCommand {
		Visual execute(Visual visual);
	}

	public static class Animator {
		/**
		 * Frames are indexes into animationList. frameAction is copied into the Animator each time
		 * play starts this sequence.
		 */
		private static class Sequence {
			private int[] frames = null;
			private int frameAction = 0;
			private float timeAnim = 0;

			public Sequence(float timeAnim, int[] frames) {
				this.frames = frames;
				this.timeAnim = timeAnim;
			}

			public Sequence(int[] frames) {
				this.frames = frames;
			}
		}

		/**
		 * NORMAL runs once and holds the last frame. LOOP wraps back to the start. PING_PONG runs
		 * forward and then back over twice the total time.
		 */
		public static final int NORMAL = 0;
		public static final int LOOP = 1;
		public static final int PING_PONG = 2;
		private TextureRegion[] animationList = null;
		private float pivotX = 0f, pivotY = 0f;
		private HashMap<Integer, Sequence> sequences = new HashMap<Integer, Sequence>();
		/**
		 * -1 means no sequence is playing: update then leaves the frame alone, and setCurrentFrame
		 * restores this state.
		 */
		private int currentPlayID = -1;
		private Sequence currentPlaySequence = null;
		private float currentPlayTotalTime = -1f;
		private int currentPlayType = -1;
		private float currentPlayTime = 0f;
		private int currentAnimationFrame = -1;
		private boolean currentPlayFinish = false;
		private int frameAction = 0;

		/**
		 * play raises any smaller total to this value, so update never divides by zero or by a
		 * negative time.
		 */
		private static final float MINIMUM_TOTAL_PLAY_TIME = 0.01f;

		/**
		 * startFrame indexes animationList directly and is the frame shown before any play.
		 */
		public Animator(TextureRegion[] animationList, int startFrame) {
			this.animationList = animationList;
			currentAnimationFrame = startFrame;
		}

		/**
		 * These helpers rely on sequences registered under fixed ids 0 to 5; if an id is missing,
		 * play only logs it and changes nothing.
		 */
		public void helperPlayIdle(float totalPlayTime) {
			play(0, totalPlayTime, PING_PONG);
		}

		public void helperPlayWalk(float totalPlayTime) {
			play(1, totalPlayTime, LOOP);
		}

		public void helperAttack(float totalPlayTime) {
			play(2, totalPlayTime, LOOP);
		}
		public void helperManualAim(float totalPlayTime) {
			play(3, totalPlayTime, NORMAL);
		}
		public void helperJumpUp(float totalPlayTime) {
			play(4, totalPlayTime, NORMAL);
		}
		public void helperJumpDown(float totalPlayTime) {
			play(5, totalPlayTime, NORMAL);
		}

		public void helperSingle(int frame, float totalPlayTime) {
			play(frame, totalPlayTime, NORMAL);
		}

		public void helperLoop(int frame, float totalPlayTime) {
			play(frame, totalPlayTime, PING_PONG);
		}

		public int getCurrentPlayID() {
			return currentPlayID;
		}

		public Sequence getCurrentPlaySequence() {
			return currentPlaySequence;
		}

		public float getPivotX() {
			return pivotX;
		}

		public float getPivotY() {
			return pivotY;
		}

		public Animator setPivot(float pivotX, float pivotY) {
			this.pivotX = pivotX;
			this.pivotY = pivotY;
			return this;
		}

		/**
		 * The id must already have a sequence, or get(id) yields null. The new value takes effect
		 * at the next play, because play copies it.
		 */
		public Animator setActionFrame(int id, int indexFrameAction) {
			sequences.get(id).frameAction = indexFrameAction;
			return this;
		}

		/**
		 * Replaces any sequence already stored under the same id.
		 */
		public Animator addSequence(int id, float timeAnim, int... frames) {
			sequences.put(id, new Sequence(timeAnim, frames));

			return this;
		}

		public Animator addSequence(int id, int... frames) {
			sequences.put(id, new Sequence(frames));

			return this;
		}
		public void setAnimationList(TextureRegion[] animationList) {
			this.animationList = animationList;
		}

		public Animator removeSequence(int id) {
			if (sequences.containsKey(id)) {
				sequences.remove(id);
			}

			return this;
		}

		public int getSizeFrame() {
			return animationList.length;
		}

		/**
		 * Restarts from time 0 and the first frame even when the same id is already playing. The
		 * sequence needs at least one frame, because frames[0] is read.
		 */
		public void play(int id, float totalPlayTime, int playType) {
			if (!sequences.containsKey(id)) {
				Gdx.app.log("Animator", "Play exaclty the same not containKey +"
						+ id);
				return;
			}

			currentPlayID = id;
			currentPlaySequence = sequences.get(id);
			currentPlayTotalTime = totalPlayTime;
			currentPlayType = playType;

			currentPlayTime = 0f;			
			currentAnimationFrame = currentPlaySequence.frames[0];
			frameAction = currentPlaySequence.frameAction;

			currentPlayFinish = false;

			if (currentPlayTotalTime <= MINIMUM_TOTAL_PLAY_TIME)
				currentPlayTotalTime = MINIMUM_TOTAL_PLAY_TIME;
		}

		public void setCurrentPlayFinish(boolean value) {
			currentPlayFinish = value;
		}

		public int getCurrentFrame() {
			return currentAnimationFrame;
		}

		/**
		 * Clearing the play id stops update from overwriting the frame chosen here.
		 */
		public void setCurrentFrame(int currentAnimationFrame) {
			currentPlayID = -1;
			this.currentAnimationFrame = currentAnimationFrame;
		}
		public int getFrameAction() {
			return frameAction;
		}

		public int getCurrentPlayType() {
			return currentPlayType;
		}

		public TextureRegion getCurrentTextureRegion() {
			return animationList[currentAnimationFrame];
		}

		public boolean isCurrentPlayFinish() {
			return currentPlayFinish;
		}

		/**
		 * For non-NORMAL types the time is wrapped by subtracting the total, or twice the total
		 * for PING_PONG. Time at or past that is clamped and marks the play finished. The frame is
		 * round(t / T * (n - 1)); for example, 5 frames with t = 0.6 and T = 1 give round(2.4) =
		 * index 2.
		 */
		public void update(float deltaTime) {
			if (currentPlayID != -1) {
				currentPlayTime += deltaTime;

				float totalPlayTime = currentPlayTotalTime;
				if (currentPlayType == PING_PONG) {
					totalPlayTime *= 2f;
				}

				if (currentPlayType != NORMAL) {
					// The loop only subtracts while the time is strictly greater, so for LOOP with
					// T = 1, a time of 2.3 becomes 0.3. A time exactly equal to the total falls
					// through to the clamp below.
					while (currentPlayTime > totalPlayTime) {
						currentPlayTime -= totalPlayTime;
					}

				}

				// Once set, the finish flag stays true until play or setCurrentPlayFinish resets
				// it.
				if (currentPlayTime >= totalPlayTime) {
					currentPlayTime = totalPlayTime;
					currentPlayFinish = true;
				}

				if (currentPlayType == PING_PONG) {
					// The scale runs from 0 to 2 and is mirrored above 1. For example, with T = 1
					// and t = 1.5, the scale is 0.5, and with 5 frames round(2.0) picks sequence
					// entry 2 on the way back.
					float playTimeScale = currentPlayTime / currentPlayTotalTime;
					if(playTimeScale > 1f) {
						playTimeScale = 2f - playTimeScale;
					}

					
					currentAnimationFrame = currentPlaySequence.frames[Math
							.round(playTimeScale
									* (currentPlaySequence.frames.length - 1))];

				} else {
			
					currentAnimationFrame = currentPlaySequence.frames[Math
							.round((currentPlayTime / currentPlayTotalTime)
									* (currentPlaySequence.frames.length - 1))];
				}

			}
		}

		/**
		 * Uses the size of frame 0 for every frame.
		 */
		public float getHeigh() {
			return animationList[0].getRegionHeight();
		}

		public float getWidth() {
			return animationList[0].getRegionWidth();
		}
	}

	public Visual() {
		this(null);
	}
	

	public Visual(TextureRegion textureRegion) {
		this(textureRegion, 0f, 0f);
	}

	public Visual(TextureRegion textureRegion, float dx, float dy) {
		setup(textureRegion, dx, dy);
	}

	public VisualCustomDraw getCustomDraw() {
		return customDraw;
	}

	public Visual setCustomDraw(VisualCustomDraw customDraw) {
		this.customDraw = customDraw;
		return this;
	}

	public void setup(TextureRegion textureRegion) {
		this.textureRegion = textureRegion;
	}

	public void setup(TextureRegion textureRegion, float dx, float dy) {
		setup(textureRegion);
		this.dx = dx;
		this.dy = dy;
	}

	public float getDx() {
		return dx;
	}

	public void setDx(float dx) {
		this.dx = dx;
	}

	public float getDy() {
		return dy;
	}

	public void setDy(float dy) {
		this.dy = dy;
	}

	/**
	 * Recomputes width from the texture, or else from the animator, on every call, overwriting
	 * what setWidth stored. The stored value is returned only when neither exists.
	 */
	public float getWidth() {
		if (getTextureRegion() != null) {
			width = getTextureRegion().getRegionWidth() * scaleX;
		} else if (animator != null) {
			width = animator.getWidth() * scaleX;
		}
		return width;
	}

	/**
	 * Stores the unscaled width; for example, setWidth(100) with scaleX 2 stores 50.
	 */
	public void setWidth(float width) {
		this.width = width / scaleX;
	}

	public float getHeight() {

		if (getTextureRegion() != null) {
			height = getTextureRegion().getRegionHeight() * scaleY;
		} else if (animator != null) {
			height = animator.getHeigh() * scaleY;
		}
		return height;

	}

	public void setHeight(float height) {
		this.height = height / scaleY;
	}

	public float getOriginX() {
		return originX;
	}

	public Visual setOriginX(float originX) {
		this.originX = originX;
		return this;
	}

	public float getOriginY() {
		return originY;
	}

	public Visual setOriginY(float originY) {
		this.originY = originY;
		return this;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	/**
	 * True for any scale other than 1, so a scale of 2 also counts as flipped.
	 */
	public boolean isFlipX() {
		return scaleX != 1f;
	}

	public Visual setFlipX(boolean value) {
		setScaleX(value ? -1f : 1f);
		return this;
	}

	public boolean isFlipY() {
		return scaleY != 1f;
	}

	public Visual setFlipY(boolean value) {
		setScaleY(value ? -1f : 1f);
		return this;
	}

	public void setScale(float value) {
		this.scaleX = value;
		this.scaleY = value;
	}

	public void setScale(float x, float y) {
		this.scaleX = x;
		this.scaleY = y;
	}

	public void setUseCustomOrigin(int value) {
		useCustomOrigin = value;
	}

	public int isUseCustomOrigin() {
		return useCustomOrigin;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Walks from this Visual to the tail of the next chain and appends there, so the argument
	 * lands at the end and not directly after this one.
	 */
	public void addNextChain(Visual nextChain) {
		Visual lastVisual = this;
		while (lastVisual.nextChain != null) {
			lastVisual = lastVisual.nextChain;
		}
		lastVisual.nextChain = nextChain;
	}

	public Visual getNextChain() {
		return nextChain;
	}

	public void addPreviousChain(Visual previousChain) {
		Visual lastVisual = this;
		while (lastVisual.previousChain != null) {
			lastVisual = lastVisual.previousChain;
		}
		lastVisual.previousChain = previousChain;
	}

	public Visual getPreviousChain() {
		return previousChain;
	}

	/**
	 * Searches the previous chain before the next chain and unlinks the first match by linking
	 * past it. The removed Visual keeps its own links, and this Visual itself cannot be removed.
	 */
	public boolean removeChain(Visual visual) {
		Visual lastVisual = this;
		while (lastVisual.previousChain != null) {
			if (lastVisual.previousChain == visual) {
				lastVisual.previousChain = lastVisual.previousChain.previousChain;
				return true;
			}
			lastVisual = lastVisual.previousChain;
		}
		lastVisual = this;
		while (lastVisual.nextChain != null) {
			if (lastVisual.nextChain == visual) {
				lastVisual.nextChain = lastVisual.nextChain.nextChain;
				return true;
			}
			lastVisual = lastVisual.nextChain;
		}
		return false;
	}

	public TextureRegion getTextureRegion() {
		return textureRegion;
	}

	/**
	 * Only one animator per Visual is allowed; a second call throws an Error rather than replacing
	 * the first.
	 */
	public Animator animator(TextureRegion[] animationList, int startFrame) {
		if (animator != null) {
			throw new Error("Already use animator");
		}

		animator = new Animator(animationList, startFrame);

		return animator;
	}

	public Animator animator() {

		return animator;
	}

	public void update(float deltaTime) {
		if (animator != null) {
			animator.update(deltaTime);
		}
	}

	public float getTimeColor() {
		return timeColor;
	}

	public void setTimeColor(float timeColor) {
		this.timeColor = timeColor;
	}

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public boolean isParallaxBg() {
		return isParallaxBg;
	}

	public void setParallaxBg(boolean isParallaxBg) {
		this.isParallaxBg = isParallaxBg;
	}

	public float getTimer() {
		return timer;
	}

	public void setTimer(float timer) {
		this.timer = timer;
	}

	/**
	 * A custom draw receives no deltaTime.
	 */
	public void draw(SpriteBatch spriteBatch, float x, float y, float deltaTime) {

		if (customDraw != null) {
			customDraw.draw(this, spriteBatch, x, y);
		} else {
			drawNoCustom(spriteBatch, x, y, deltaTime);
		}

	}

	/**
	 * An animator takes priority over textureRegion. The pivot joins the offset before scaling, so
	 * a flip mirrors it: dx 10, pivot 5 and scaleX -1 draw at x - 15.
	 */
	public void drawNoCustom(SpriteBatch spriteBatch, float x, float y,
			float deltaTime) {
		if (animator != null) {
			if (useCustomOrigin == 1) {
				Helper.drawRCoordinates(spriteBatch,
						animator.getCurrentTextureRegion(), x + (dx + animator.getPivotX()) * scaleX, y
								+ (dy + animator.getPivotY()) * scaleY, originX, originY, scaleX,
						scaleY, deltaTime);
			} else if (useCustomOrigin == 0) {
				Helper.drawR(spriteBatch, animator.getCurrentTextureRegion(),
						x + (dx + animator.getPivotX()) * scaleX, y
								+ (dy + animator.getPivotY()) * scaleY, scaleX, scaleY,
						deltaTime);
			}
		} else if (textureRegion != null) {

			if (useCustomOrigin == 1) {
				Helper.drawRCoordinates(spriteBatch, textureRegion, x + dx, y
						+ dy, originX, originY, scaleX, scaleY, deltaTime);
			} else if (useCustomOrigin == 0) {
				Helper.drawR(spriteBatch, textureRegion, x + dx, y + dy,
						scaleX, scaleY, deltaTime);
			} else if (useCustomOrigin == 2) {
				Helper.drawRWH(spriteBatch, textureRegion, x + dx, y + dy,
						getWidth(), getHeight(), originX, originY, scaleX,
						scaleY, deltaTime);
			}
		}
	}
}
