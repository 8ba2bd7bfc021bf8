/*
 * Calls CollisionSystem's CollisionWith rule through reflection with two pairs of transform and
 * box, one pair overlapping and one only touching, and checks that only the overlap counts as a
 * hit.
 */
package com.altero.group.angrydragon.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altero.group.angrydragon.system.CollisionSystem;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The box rule that CollisionSystem applies to two Collision shapes centred on their transforms.
 */
public class CollisionTest {

	/**
	 * The helper takes its arguments as (transform, box) pairs, but the rule's parameters come as
	 * both transforms and then both boxes, so the arguments are reordered at the invoke.
	 */
	private static boolean collide(Transform a, Collision ca, Transform b, Collision cb) throws Exception {
		Method rule = CollisionSystem.class.getDeclaredMethod("CollisionWith", Transform.class, Transform.class,
				Collision.class, Collision.class);
		// Lifts Java's access check so the lookup works whatever the method's visibility.
		rule.setAccessible(true);
		// invoke returns an Object, so the cast unboxes the Boolean.
		return (Boolean) rule.invoke(new CollisionSystem(null, null), a, b, ca, cb);
	}

	@Test
	public void overlappingBoxesHitAndTouchingOnesMiss() throws Exception {
		// 80..120 against 110..130 overlap; 80..120 against 120..140 only touch.
		assertTrue(collide(new Transform(100, 50), new Collision(40, 40), new Transform(120, 60), new Collision(20, 20)));
		// On y the boxes cover 30..70 and 40..60, so only the shared x edge at 120 decides, and a
		// shared edge is a miss.
		assertFalse(collide(new Transform(100, 50), new Collision(40, 40), new Transform(130, 50), new Collision(20, 20)));
	}

}
