/*
 * Static helpers for geometry, mapping configuration ids to armor kinds, chapter arithmetic,
 * flattening sprite sheets and steering movement. The steering methods copy the target, the
 * current position and the current Velocity into scratch vectors on Transform, then run update,
 * which applies seek, a force limit, division by mass and a speed limit. The resulting velocity is
 * divided by the speed and written back to Velocity, and some variants also set the angle.
 */
package com.altero.group.angrydragon.specific;

import com.artemis.Entity;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.altero.group.angrydragon.components.Armor;
import com.altero.group.angrydragon.components.Transform;
import com.altero.group.angrydragon.components.Velocity;
import com.altero.group.common.G;

public class Utils {

	public static float Distance(float x1, float y1, float x2, float y2) {
		return (float)Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	/**
	 * Clamps the circle centre to the rectangle to find its nearest point, then compares squared
	 * distances; for a circle at (5,0) with radius 2 and a rectangle spanning x 0..3, the nearest
	 * point is (3,0) and 4 < 4 is false, so touching does not count.
	 */
	public static boolean dedectCirleWithRectange(Circle c, Rectangle r) {
		float nearestX = c.x;
		float nearestY = c.y;

		if	(c.x < r.x) { nearestX = r.x; } else
		if	(c.x > r.x + r.width) { nearestX = r.x + r.width; }

		if	(c.y < r.y) { nearestY = r.y; } else
		if	(c.y > r.y + r.height) { nearestY = r.y + r.height; }

		return distance(c.x-nearestX, c.y-nearestY) < c.radius*c.radius;
	}

	/**
	 * Returns the squared length with no square root, to be compared against a squared radius.
	 */
	public static float distance(float x, float y) {
		return x * x + y * y;
	}

	public static Armor.ArmorKind getAmorKindPet() {
		// Pet ids 0 to 2 map to the three pet kinds; any other id gives NONE.
		return G.config.isSelectedPetID() == 0 ? Armor.ArmorKind.PET_PLAYER_ONE :
			G.config.isSelectedPetID() == 1 ? Armor.ArmorKind.PET_PLAYER_TWO :
				G.config.isSelectedPetID() == 2 ? Armor.ArmorKind.PET_PLAYER_THREE :
					Armor.ArmorKind.NONE;
	}

	public static Armor.ArmorKind getArmorKindGun() {
		// Gun ids 0 to 7 map to weapon kinds; any other id gives NONE.
		return G.config.isSelectedGunID() == 0 ? Armor.ArmorKind.WEAPON_FIRE
			: G.config.isSelectedGunID() == 1 ? Armor.ArmorKind.WEAPON_TENTACLE
				: G.config.isSelectedGunID() == 2 ? Armor.ArmorKind.WEAPON_ELECTRIC
					: G.config.isSelectedGunID() == 3 ? Armor.ArmorKind.WEAPON_ICE
						: G.config.isSelectedGunID() == 4 ? Armor.ArmorKind.WEAPON_FIREWORK
							: G.config.isSelectedGunID() == 5 ? Armor.ArmorKind.WEAPON_MISLE
								: G.config.isSelectedGunID() == 6 ? Armor.ArmorKind.WEAPON_SINCOS
									: G.config.isSelectedGunID() == 7 ? Armor.ArmorKind.WEAPON_FIRE_DESTROY
										: Armor.ArmorKind.NONE;
	}

	public static int getChapterCurrentUnlock(int n) {
		// Chapters hold 5 stages each: n from 0 to 4 gives chapter 1, and n = 5 gives chapter 2.
		return ((n / 5)) + 1;
	}

	public static int getStateCurrentChapter(int n) {
		int current = getChapterCurrentUnlock(n);
		// One-based position within the chapter: n = 7 is in chapter 2, so the result is 7 - 5 + 1
		// = 3.
		return n - (current - 1) * 5 + 1;
	}

	public static TextureRegion[] join(TextureRegion[][] in) {
		TextureRegion[] frameKeys;

		if(in.length == 0) {
			frameKeys = new TextureRegion[0];
		} else {
			// Assumes a rectangular array: every row is read with the length of row 0, and frames
			// come out in row-major order.
			frameKeys = new TextureRegion[in.length * in[0].length];

			int n = 0;
			for(int i = 0; i < in.length; ++i) {
				for(int j = 0; j < in[0].length; ++j) {
					frameKeys[n++] = in[i][j];
				}
			}
		}

		return frameKeys;
	}

	// ---------------------------------------------------------------------------------------------------------
	// SEEKING TARGET AND ROTATION
	// ---------------------------------------------------------------------------------------------------------

	// di chuyển và quay theo target
	public static void move(Entity e, Entity target) {
		// Same steering as moveSeeringTarget, except that the target point is read from the target
		// entity's Transform.
		Velocity speed = e.getComponent(Velocity.class);
		Transform transformTarget = target.getComponent(Transform.class);
		Transform transform = e.getComponent(Transform.class);
		transform.getV2Target().set(transformTarget.getX(), transformTarget.getY());
		transform.getV2Position().set(transform.getX(), transform.getY());
		transform.getV2Velocity().set(speed.getVelocityX(), speed.getVelocityY());
		update(e, speed);
		// The velocity is capped at the speed inside update, so dividing by the speed leaves
		// components of at most length 1 in Velocity.
		speed.set((transform.getV2Velocity().x / speed.getSpeed())
			,  (transform.getV2Velocity().y / speed.getSpeed()));
		// The angle is atan2(x, y) negated, which is measured from the +y axis, unlike the
		// atan2(y, x) used by moveAndRotationToTarget.
		transform.setAngle(-(float) Math.atan2(transform.getV2Velocity().x, transform.getV2Velocity().y));
	}

	public static void moveAndNoRotationToTarget(Velocity velocity, Transform transform, float xTarget, float yTarget) {
		// Points straight at the target with a unit vector from cos and sin, without any steering
		// force or mass.
		float angle = (float)Math.atan2(yTarget - transform.getY(), xTarget - transform.getX());
		velocity.set((float)Math.cos(angle), (float)Math.sin(angle));
	}

	public static void moveAndRotationToTarget(Velocity velocity, Transform transform, float xTarget, float yTarget) {
		float angle = (float)Math.atan2(yTarget - transform.getY(), xTarget - transform.getX());
		velocity.set((float)Math.cos(angle), (float)Math.sin(angle));
		transform.setAngle(angle);
	}

	public static void moveSeeringNoRotation(Entity e, float xTarget, float yTarget) {
		Velocity speed = e.getComponent(Velocity.class);
		Transform transform = e.getComponent(Transform.class);

		transform.getV2Target().set(xTarget, yTarget);
		transform.getV2Position().set(transform.getX(), transform.getY());
		transform.getV2Velocity().set(speed.getVelocityX(), speed.getVelocityY());

		update(e, speed);

		speed.set((transform.getV2Velocity().x / speed.getSpeed())
			,  (transform.getV2Velocity().y / speed.getSpeed()));
	}

	public static void moveSeeringTarget(Entity e, float xTarget, float yTarget) {
		Velocity speed = e.getComponent(Velocity.class);
		Transform transform = e.getComponent(Transform.class);

		transform.getV2Target().set(xTarget, yTarget);
		transform.getV2Position().set(transform.getX(), transform.getY());
		transform.getV2Velocity().set(speed.getVelocityX(), speed.getVelocityY());

		update(e, speed);

		speed.set((transform.getV2Velocity().x / speed.getSpeed())
			,  (transform.getV2Velocity().y / speed.getSpeed()));

		transform.setAngle(-(float) Math.atan2(transform.getV2Velocity().x, transform.getV2Velocity().y));
	}

	// return về vận tốc để dùng update cho velocity
	private static Vector2 seek(Transform t, float speed) {
		// Vector2.sub changes the target scratch vector in place and returns it, so desired is
		// that same vector; this is why every caller sets getV2Target again before each update.
		Vector2 desired = t.getV2Target().sub(t.getV2Position());
		desired.nor();
		desired.scl(speed);
		// Returns the steering force: the desired velocity at full speed minus the current
		// velocity.
		return desired.sub(t.getV2Velocity());
	}

	private static void update(Entity e, Velocity p) {
		Transform t = e.getComponent(Transform.class);
		Vector2 force = seek(t, p.getSpeed());
		// Limits the force to the Transform's maximum force, then divides it by the mass, so
		// heavier entities turn more slowly.
		truncate(force, t.getForce());
		force.scl(1f / t.getMass());
		t.setV2Velocity(t.getV2Velocity().add(force));
		// Caps the new velocity at the entity's speed before it is used to advance the position.
		truncate(t.getV2Velocity(), p.getSpeed());
		t.setV2Position(t.getV2Position().add(t.getV2Velocity()));
	}

	// cắt tỉ trọng
	private static void truncate(Vector2 v, float max) {
		// Scales the vector down to length max if it is longer; with length 10 and max 4 the
		// factor is 0.4. A zero-length vector gives an infinite or NaN ratio, which the clamp
		// replaces with 1.
		float i = max / v.len();
		i = (i < 1f) ? i : 1f;
		v.scl(i);
	}

	public static void showMessage(String msg) {

	}
}
